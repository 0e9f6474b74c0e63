package PrireLix;

/**
 * A collection of colours defined for the game.
 */
public class Colours {

    /**
     * Pure red.
     */
    public static final double[] RED = {1, 0, 0, 1};

    /**
     * Pure green.
     */
    public static final double[] GREEN = {0, 1, 0, 1};

    /**
     * Pure blue.
     */
    public static final double[] BLUE = {0, 0, 1, 1};

    /**
     * Pure yellow.
     */
    public static final double[] YELLOW = {1, 1, 0, 1};

    /**
     * Normal brown.
     */
    public static final double[] BROWN = {0.6, 0.3, 0, 1};

    /**
     * Dark brown.
     */
    public static final double[] DARK_BROWN = {0.4, 0.2, 0, 1};

    /**
     * Light azure.
     */
    public static final double[] LIGHT_AZURE = {0.6, 1, 1, 1};

    /**
     * Ochre.
     */
    public static final double[] OCHRE = {0.8, 0.4, 0, 1};

    /**
     * White.
     */
    public static final double[] WHITE = {1, 1, 1, 1};

    /**
     * 20% grey.
     */
    public static final double[] GREY_20 = {0.8, 0.8, 0.8, 1};

    /**
     * 40% grey.
     */
    public static final double[] GREY_40 = {0.6, 0.6, 0.6, 1};

    /**
     * 60% grey.
     */
    public static final double[] GREY_60 = {0.4, 0.4, 0.4, 1};

    /**
     * 80% grey.
     */
    public static final double[] GREY_80 = {0.2, 0.2, 0.2, 1};

    /**
     * Black.
     */
    public static final double[] BLACK = {0, 0, 0, 1};

    /**
     * Converts a double array into a float array.
     * @param rgb Color with all doubles.
     * @return Colour with all floats.
     */
    public static float[] asFloatArray(double[] rgb) {
        // Null passes through, so an absent optional colour stays absent.
        if (rgb == null) {
            return null;
        }
        // The length is kept, so 3-component colours stay RGB and 4-component colours stay RGBA.
        float[] res = new float[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            res[i] = (float) rgb[i];
        }
        return res;
    }

}
