package PrireLix;

import com.jogamp.opengl.GL2;

/**
 * A line in the game world.
 */
public class LineGameObject extends GameObject {

    private double[] vertices;
    private double[] lineColour;

    /**
     * Creates a new line from (0, 0) to (1, 0) in local coordinates.
     * @param parent Parent object.
     * @param lineColour Line colour.
     */
    public LineGameObject(GameObject parent, double[] lineColour) {
        this(parent, 0, 0, 1, 0, lineColour);
    }

    /**
     * Creates a new line.
     * @param parent Parent object.
     * @param x1 Starting point x.
     * @param y1 Starting point y.
     * @param x2 Ending point x.
     * @param y2 Ending point y.
     * @param lineColour Line colour.
     */
    public LineGameObject(GameObject parent, double x1, double y1, double x2, double y2, double[] lineColour) {
        super(parent);
        this.lineColour = lineColour;
        // Flat layout x1, y1, x2, y2. drawSelf reads the points at offsets 0 and 2.
        vertices = new double[]{x1, y1, x2, y2};
    }

    /**
     * Gets the vertices of the line in local coordinates.
     * @return Vertices of the line.
     */
    public double[] getVertices() {
        return vertices;
    }

    /**
     * Gets the line colour.
     * @return Line colour.
     */
    public double[] getLineColour() {
        return lineColour;
    }

    /**
     * Sets the line colour.
     * @param lineColour Line colour.
     */
    public void setLineColour(double[] lineColour) {
        this.lineColour = lineColour;
    }

    @Override
    public void drawSelf(GL2 gl) {
        if (lineColour != null) {
            gl.glBegin(GL2.GL_LINES);
            gl.glColor4dv(lineColour, 0);
            gl.glVertex2dv(vertices, 0);
            gl.glVertex2dv(vertices, 2);
            gl.glEnd();
        }
    }

    @Override
    public boolean containsPoint(double[] point) {
        double x1, y1, x2, y2;
        double x0 = point[0], y0 = point[1];
        // Endpoints are mapped to world space so they can be compared with the world-space point.
        double[] start = getWorldCoordinates(new double[]{vertices[0], vertices[1]});
        double[] end = getWorldCoordinates(new double[]{vertices[2], vertices[3]});
        x1 = start[0];
        y1 = start[1];
        x2 = end[0];
        y2 = end[1];
        // An exact endpoint match returns true without the distance test.
        if ((x0 == x1 && y0 == y1) || (x0 == x2 && y0 == y2)) {
            return true;
        }
        // The x range OR the y range admits the point; the distance test below then decides.
        if ((Math.min(x1, x2) <= x0 && x0 <= Math.max(x1, x2))
                || (Math.min(y1, y2) <= y0 && y0 <= Math.max(y1, y2))) {
            // On the segment if the distances to both ends add up to its length.
            double d1 = Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
            double d2 = Math.sqrt(Math.pow(x2 - x0, 2) + Math.pow(y2 - y0, 2));
            double d3 = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
            // The tolerance is very tight. For the segment (0,0)-(0,10), the point (0,4) gives
            // 4+6-10 = 0 and is inside. The point (0.01,5) gives about 2e-5 and is outside.
            return Math.abs(d1 + d2 - d3) < 1e-05;
        }
        return false;
    }
}
