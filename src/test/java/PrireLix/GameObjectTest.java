/*
 * Checks the scene graph's pose arithmetic and point hit-testing against hand-worked numbers. One
 * test stacks a parent's translation, rotation and scale onto a child, then moves the child to a
 * new parent and checks that its world pose stays put while its local pose is recomputed. The
 * other checks that shapes test points in world coordinates and that the engine's collision query
 * finds them.
 */
package PrireLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of the scene graph and of collision.
 */
public class GameObjectTest {

    private static final double EPSILON = 1e-9;

    @Test
    public void transformsComposeAndSetParentKeepsGlobalPose() {
        GameObject parent = new GameObject(GameObject.ROOT);
        parent.setPosition(3, 4);
        parent.setRotation(90);
        parent.setScale(2);
        GameObject child = new GameObject(parent);
        child.setPosition(1, 0);
        child.setRotation(270);
        // A local rotation of 270 is stored normalised into [-180, 180), as -90.
        assertEquals(-90, child.getRotation(), EPSILON);
        // Counter-clockwise: the parent turns the child's (2, 0) to (0, 2).
        assertArrayEquals(new double[] {3, 6}, child.getGlobalPosition(), EPSILON);
        // The global rotation adds the angles, 90 + -90 = 0, and the global scale multiplies the
        // scales, 2 · 1 = 2.
        assertEquals(0, child.getGlobalRotation(), EPSILON);
        assertEquals(2, child.getGlobalScale(), EPSILON);

        GameObject other = new GameObject(GameObject.ROOT);
        other.setPosition(-5, 1);
        other.setRotation(30);
        other.setScale(0.5);
        // The world pose is kept, so the local values are solved from the new parent: rotation 0 -
        // 30 = -30 and scale 2 / 0.5 = 4.
        child.setParent(other);
        assertTrue(other.getChildren().contains(child));
        assertFalse(parent.getChildren().contains(child));
        assertArrayEquals(new double[] {3, 6}, child.getGlobalPosition(), EPSILON);
        assertEquals(0, child.getGlobalRotation(), EPSILON);
        assertEquals(2, child.getGlobalScale(), EPSILON);
        assertEquals(-30, child.getRotation(), EPSILON);
        assertEquals(4, child.getScale(), EPSILON);
    }

    @Test
    public void containsPointWorksInWorldSpaceAndCollisionFindsIt() {
        GameObject parent = new GameObject(GameObject.ROOT);
        parent.setPosition(1000, 0);
        parent.setScale(2);
        CircularGameObject circle = new CircularGameObject(parent, 1, new double[] {2, 0},
                Colours.RED, Colours.BLACK);
        // World centre (1004, 0), world radius 2.
        assertTrue(circle.containsPoint(new double[] {1005.9, 0}));
        assertFalse(circle.containsPoint(new double[] {1006.1, 0}));

        // A vertical segment from (2000, -10) to (2000, 5); a point just off it in x, or past its
        // end in y, misses.
        LineGameObject line = new LineGameObject(GameObject.ROOT, 2000, -10, 2000, 5, Colours.BROWN);
        assertTrue(line.containsPoint(new double[] {2000, 4}));
        assertFalse(line.containsPoint(new double[] {2000.01, 4}));
        assertFalse(line.containsPoint(new double[] {2000, 6}));

        // The circle and the line lie about a thousand units apart, so each probe point falls
        // inside only one of them.
        GameEngine engine = new GameEngine(new Camera());
        assertTrue(engine.collision(new double[] {2000, 0}).contains(line));
        assertFalse(engine.collision(new double[] {2000, 0}).contains(circle));
        assertTrue(engine.collision(new double[] {1004, 1}).contains(circle));
    }

}
