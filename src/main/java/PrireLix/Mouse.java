package PrireLix;

import com.jogamp.opengl.GL2;

/**
 * The mouse. Keeps the matrices and viewport that turn a window point into a world point.
 */
public class Mouse {

    /**
     * The one mouse.
     */
    public static final Mouse theMouse = new Mouse();

    /**
     * Each matrix has 16 entries, in the column-major order OpenGL returns. The viewport holds x,
     * y, width and height.
     */
    private final double[] myProjection = new double[16];
    private final int[] myViewport = new int[4];
    private final double[] myModelView = new double[16];

    /**
     * Keeps the projection matrix and viewport of a new window size.
     * @param gl OpenGL object.
     */
    public void reshape(GL2 gl) {
        // Reads the GL state current at the time of the call. Call it after the projection and
        // viewport for the new size are set.
        gl.glGetDoublev(GL2.GL_PROJECTION_MATRIX, myProjection, 0);
        gl.glGetIntegerv(GL2.GL_VIEWPORT, myViewport, 0);
    }

    /**
     * Keeps the model-view matrix of the current view.
     * @param gl OpenGL object.
     */
    public void update(GL2 gl) {
        // Call it after the view's model-view matrix is set, or the stored copy is out of date.
        gl.glGetDoublev(GL2.GL_MODELVIEW_MATRIX, myModelView, 0);
    }

}
