package PrireLix;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A game engine to run rendering logic.
 */
public class GameEngine implements GLEventListener {

    private Camera myCamera;

    /**
     * Time keeper.
     */
    private long myTime;

    /**
     * Creates a new <code>GameEngine</code>.
     *
     * @param camera Initial camera.
     */
    public GameEngine(Camera camera) {
        myCamera = camera;
    }

    @Override
    public void init(GLAutoDrawable drawable) {
        // Sets the baseline for the first update's delta.
        myTime = System.currentTimeMillis();
    }

    @Override
    public void dispose(GLAutoDrawable drawable) {}

    @Override
    public void reshape(GLAutoDrawable drawable, int x, int y, int w, int h) {
        final GL2 gl = drawable.getGL().getGL2();
        myCamera.reshape(gl, x, y, w, h);
        Mouse.theMouse.reshape(gl);
    }

    @Override
    public void display(GLAutoDrawable drawable) {
        final GL2 gl = drawable.getGL().getGL2();
        // Must run first: it resets the modelview matrix and clears the screen, and every object's
        // transform is then stacked on the view.
        myCamera.setView(gl);
        Mouse.theMouse.update(gl);
        update();
        GameObject.ROOT.draw(gl);
    }

    private void update() {
        final long currentTime = System.currentTimeMillis();
        // Elapsed seconds, e.g. 16 ms gives 0.016.
        final double delta = (double) (currentTime - myTime) / 1000;
        myTime = currentTime;
        // Iterates over a copy so that update may create or destroy objects mid-loop.
        for (GameObject o : new ArrayList<>(GameObject.ALL_OBJECTS)) {
            o.update(delta);
        }
    }

    /**
     * Determines which objects contain the given position.
     *
     * @param position Position to check collision.
     * @return Game objects containing the position.
     */
    public List<GameObject> collision(double[] position) {
        List<GameObject> collided = new LinkedList<GameObject>();
        // Walks a snapshot of the list, so objects created or destroyed meanwhile do not disturb it.
        for (GameObject o : GameObject.ALL_OBJECTS) {
            if (o.containsPoint(position)) {
                collided.add(o);
            }
        }
        return collided;
    }

}
