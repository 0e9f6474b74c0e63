package PrireLix;

/**
 * Helpers for angles and 2D homogeneous 3x3 matrices, indexed [row][column].
 * Angles are in degrees.
 */
public class MathUtil {

    /**
     * Normalises an angle to the range [-180, 180).
     * @param angle Angle in degrees.
     * @return The same angle in [-180, 180).
     */
    public static double normaliseAngle(double angle) {
        // Java's % keeps the sign of the dividend, so adding 360 before the second % turns
        // negative remainders positive. For example, -190 gives -10, then 350, then 170. An input
        // of 180 comes out as -180.
        return ((angle + 180) % 360 + 360) % 360 - 180;
    }

    /**
     * Clamps a value to a range.
     * @param value Value.
     * @param min Lower bound.
     * @param max Upper bound.
     * @return The value, or the bound it passes.
     */
    public static double clamp(double value, double min, double max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Multiplies two 3x3 matrices.
     * @param p Left matrix.
     * @param q Right matrix.
     * @return The product p·q.
     */
    public static double[][] multiply(double[][] p, double[][] q) {
        double[][] m = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    // New Java arrays start at zero, so += builds each sum from nothing. In p·q,
                    // applied to a vector, q acts first.
                    m[i][j] += p[i][k] * q[k][j];
                }
            }
        }
        return m;
    }

    /**
     * Multiplies a 3x3 matrix by a 3-vector.
     * @param m Matrix.
     * @param v Vector.
     * @return The product m·v.
     */
    public static double[] multiply(double[][] m, double[] v) {
        double[] u = new double[3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Reads all three entries of v. The third entry decides whether translation
                // applies: 1 for a point, 0 for a direction.
                u[i] += m[i][j] * v[j];
            }
        }
        return u;
    }

    /**
     * Creates a translation matrix.
     * @param v Translation (x, y).
     * @return Translation matrix, the translation in column 2.
     */
    public static double[][] translationMatrix(double[] v) {
        // Only v[0] and v[1] are read, so v needs at least two entries.
        return new double[][] {
                {1, 0, v[0]},
                {0, 1, v[1]},
                {0, 0, 1}
        };
    }

    /**
     * Creates a counter-clockwise rotation matrix, as glRotated about z.
     * @param angle Angle in degrees.
     * @return Rotation matrix.
     */
    public static double[][] rotationMatrix(double angle) {
        // Math.cos and Math.sin take radians. At 90 degrees c is close to 0 but not exactly 0, and
        // (1, 0) maps to about (0, 1).
        double c = Math.cos(Math.toRadians(angle));
        double s = Math.sin(Math.toRadians(angle));
        return new double[][] {
                {c, -s, 0},
                {s, c, 0},
                {0, 0, 1}
        };
    }

    /**
     * Creates a uniform scale matrix.
     * @param scale Scale factor.
     * @return Scale matrix.
     */
    public static double[][] scaleMatrix(double scale) {
        return new double[][] {
                {scale, 0, 0},
                {0, scale, 0},
                {0, 0, 1}
        };
    }

    /**
     * Creates the inverse of a translation matrix.
     * @param v Translation (x, y) to undo.
     * @return Inverse translation matrix.
     */
    public static double[][] inverseTranslationMatrix(double[] v) {
        return translationMatrix(new double[] {-v[0], -v[1]});
    }

    /**
     * Creates the inverse of a rotation matrix.
     * @param angle Angle in degrees to undo.
     * @return Inverse rotation matrix.
     */
    public static double[][] inverseRotationMatrix(double angle) {
        return rotationMatrix(-angle);
    }

    /**
     * Creates the inverse of a scale matrix.
     * @param scale Scale factor to undo.
     * @return Inverse scale matrix.
     */
    public static double[][] inverseScaleMatrix(double scale) {
        // A scale of 0 gives infinite entries, not an exception.
        return scaleMatrix(1.0 / scale);
    }

}
