package PrireLix;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

/**
 * A camera in the game world.
 */
public class Camera extends GameObject {

    /**
     * RGBA clear colour. setView reads indices 0 to 3, so any replacement array needs at least
     * four entries.
     */
    private float[] myBackground;

    /**
     * Creates a new camera.
     * @param parent Parent object.
     */
    public Camera(GameObject parent) {
        super(parent);
        myBackground = new float[4];
    }

    /**
     * Creates a new camera.
     */
    public Camera() {
        this(ROOT);
    }

    /**
     * Gets the colour of the sky.
     * @return The colour of the sky.
     */
    public float[] getBackground() {
        return myBackground;
    }

    /**
     * Sets the colour of the sky.
     * @param background Colour of the sky.
     */
    public void setBackground(float[] background) {
        myBackground = background;
    }

    /**
     * Updates to the current view.
     * @param gl OpenGL object.
     */
    public void setView(GL2 gl) {
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glClearColor(myBackground[0], myBackground[1], myBackground[2], myBackground[3]);
        gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
        // Undoes the camera's own translate-rotate-scale in reverse order, so the camera's global
        // pose ends up at the view origin.
        gl.glScaled(1.0 / getGlobalScale(), 1.0 / getGlobalScale(), 1);
        gl.glRotated(-getGlobalRotation(), 0, 0, 1);
        gl.glTranslated(-getGlobalPosition()[0], -getGlobalPosition()[1], 0);
    }

    /**
     * Updates to a new window-sized view.
     * @param gl OpenGL object.
     * @param x X value.
     * @param y Y value.
     * @param w Width.
     * @param h Height.
     */
    public void reshape(GL2 gl, int x, int y, int w, int h) {
        gl.glMatrixMode(GL2.GL_PROJECTION);
        gl.glLoadIdentity();
        double top, right, bottom, left;
        // The shorter window side always spans -1..1. For example, 800x600 gives left/right of
        // ±1.333 and top/bottom of ±1.
        if (w > h) {
            double aspect = 1.0 * w / h;
            top = 1.0;
            bottom = -1.0;
            left = -aspect;
            right = aspect;
        } else {
            double aspect = 1.0 * h / w;
            top = aspect;
            bottom = -aspect;
            left = -1.0;
            right = 1.0;
        }
        GLU glu = new GLU();
        glu.gluOrtho2D(
                left,   // left
                right,  // right
                bottom, // bottom
                top     // top
        );
    }

}
