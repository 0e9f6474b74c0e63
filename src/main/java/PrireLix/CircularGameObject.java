package PrireLix;

import com.jogamp.opengl.GL2;

import java.util.LinkedList;
import java.util.List;

/**
 * A circle in the game world.
 */
public class CircularGameObject extends GameObject {

    /**
     * Stored by reference. Editing this array in place does not move the vertices until setCentre
     * or setRadius rebuilds them.
     */
    private double[] centre;
    private double radius;
    private List<double[]> vertices;
    private double[] fillColour;
    private double[] lineColour;

    /**
     * Creates a new circle with default radius 1,
     * centred at the local origin.
     * @param parent Parent object.
     * @param fillColour Interior colour.
     * @param lineColour Outline colour.
     */
    public CircularGameObject(GameObject parent, double[] fillColour, double[] lineColour) {
        this(parent, 1, fillColour, lineColour);
    }

    /**
     * Creates a new circle centred at the local origin.
     * @param parent Parent object.
     * @param radius The radius of the circle.
     * @param fillColour Interior colour.
     * @param lineColour Outline colour.
     */
    public CircularGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour) {
        // A fresh double[2] is all zeros, which puts the centre at the local origin.
        this(parent, radius, new double[2], fillColour, lineColour);
    }

    /**
     * Creates a new circle.
     * @param parent Parent object.
     * @param radius The radius of the circle.
     * @param centre The centre of the circle in local coordinates.
     * @param fillColour Interior colour.
     * @param lineColour Outline colour.
     */
    public CircularGameObject(GameObject parent, double radius, double[] centre, double[] fillColour, double[] lineColour) {
        super(parent);
        this.radius = radius;
        this.centre = centre;
        this.fillColour = fillColour;
        this.lineColour = lineColour;
        vertices = new LinkedList<>();
        calculateVertexLocations();
    }

    /**
     * Builds 32 points spaced 11.25 degrees apart, starting at angle 0. The list is rebuilt
     * whenever the radius or centre changes.
     */
    private void calculateVertexLocations() {
        vertices.clear();
        for (int i = 0; i < 32; i++) {
            vertices.add(new double[] {
                    centre[0] + radius * Math.cos(i * 2 * Math.PI / 32.0),
                    centre[1] + radius * Math.sin(i * 2 * Math.PI / 32.0)
            });
        }
    }

    /**
     * Gets the interior colour.
     * @return Interior colour.
     */
    public double[] getFillColour() {
        return fillColour;
    }

    /**
     * Sets the interior colour.
     * @param fillColour Interior colour.
     */
    public void setFillColour(double[] fillColour) {
        this.fillColour = fillColour;
    }

    /**
     * Gets the outline colour.
     * @return Outline colour.
     */
    public double[] getLineColour() {
        return lineColour;
    }

    /**
     * Sets the outline colour.
     * @param lineColour Outline colour.
     */
    public void setLineColour(double[] lineColour) {
        this.lineColour = lineColour;
    }

    /**
     * Gets the radius of the circle.
     * @return The radius of the circle.
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Sets the radius of the circle.
     * @param radius The radius of the circle.
     */
    public void setRadius(double radius) {
        this.radius = radius;
        calculateVertexLocations();
    }

    /**
     * Gets the centre of the circle in local coordinates.
     * @return Centre of the circle.
     */
    public double[] getCentre() {
        return centre;
    }

    /**
     * Sets the centre of the circle in local coordinates.
     * @param centre Centre of the circle.
     */
    public void setCentre(double[] centre) {
        this.centre = centre;
        calculateVertexLocations();
    }

    /**
     * Gets the vertex locations in local coordinates.
     * @return Vertex locations.
     */
    public List<double[]> getVertices() {
        // Returns the live list, so changes made by callers alter what is drawn.
        return vertices;
    }

    @Override
    public void drawSelf(GL2 gl) {
        // A null colour skips the fill. Likewise, a null line colour skips the outline.
        if (fillColour != null) {
            gl.glBegin(GL2.GL_TRIANGLE_FAN);
            gl.glColor4dv(fillColour, 0);
            // The centre is the hub of the fan. Repeating vertex 0 at the end closes the last
            // wedge.
            gl.glVertex2dv(centre, 0);
            for (double[] vertex : vertices) {
                gl.glVertex2dv(vertex, 0);
            }
            gl.glVertex2dv(vertices.get(0), 0);
            gl.glEnd();
        }
        if (lineColour != null) {
            gl.glBegin(GL2.GL_LINE_STRIP);
            gl.glColor4dv(lineColour, 0);
            for (double[] vertex : vertices) {
                gl.glVertex2dv(vertex, 0);
            }
            // Returns to the first point so the strip forms a closed outline.
            gl.glVertex2dv(vertices.get(0), 0);
            gl.glEnd();
        }
    }

    @Override
    public boolean containsPoint(double[] point) {
        double x = point[0], y = point[1];
        double h, k, r;
        // The test runs in world space: the centre goes through the full global matrix and the
        // radius uses the global scale. Points exactly on the edge count as inside.
        double[] worldCentre = getWorldCoordinates(centre);
        h = worldCentre[0];
        k = worldCentre[1];
        r = radius * getGlobalScale();
        return Math.pow(x - h, 2) + Math.pow(y - k, 2) <= Math.pow(r, 2);
    }
}
