/*
 * Drives the game's rules through GameState on a freshly initialised PrireLixEngine, reading the
 * results from the pigeon and the pole parent. Ticks move the pigeon forward and down and add
 * poles ahead of it. A bounce lifts the pigeon, tilts it and moves its wing, and a space key press
 * gives the same lift as a bounce.
 */
package PrireLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the game's rules, on the engine and state as Game joins them.
 */
public class GameStateTest {

    private static final double EPSILON = 1e-9;

    private PrireLixEngine engine;
    private GameState gameState;

    /**
     * A new engine and state are built for each test, so the pole count starts at zero.
     */
    @Before
    public void setUp() {
        engine = new PrireLixEngine(new Camera(GameObject.ROOT));
        engine.init();
        gameState = new GameState(engine);
    }

    private double pigeonY() {
        return engine.getPigeon().getGlobalPosition()[1];
    }

    /**
     * MyCoolGameObject adds the wing after the body and head, so the pigeon's last child is the
     * wing.
     */
    private double wingRotation() {
        List<GameObject> parts = engine.getPigeon().getChildren();
        return parts.get(parts.size() - 1).getRotation();
    }

    @Test
    public void tickMovesPigeonAndPlacesPolesAhead() {
        for (int i = 0; i < 5; i++) {
            gameState.tick();
        }
        // Five ticks give x = 0.5, so the pigeon moves 0.1 in x per tick.
        assertEquals(0.5, engine.getPigeon().getGlobalPosition()[0], EPSILON);
        assertEquals(-0.05, pigeonY(), EPSILON);

        List<GameObject> poles = engine.getPoleParent().getChildren();
        assertEquals(5, poles.size());
        for (int i = 0; i < poles.size(); i++) {
            double[] vertices = ((Pole) poles.get(i)).getVertices();
            // Poles are 7 apart, starting at x = 7, and each rises from the bottom at y = -10.
            assertEquals(7.0 * (i + 1), vertices[0], EPSILON);
            assertEquals(7.0 * (i + 1), vertices[2], EPSILON);
            assertEquals(-10, vertices[1], EPSILON);
        }
        boolean hitPole = false;
        // The pole at x = 14 reaches at least y = -8 whatever its random height, so (14, -9)
        // always lies on it.
        for (GameObject o : engine.collision(new double[] {14, -9})) {
            hitPole |= o.getParent() == engine.getPoleParent();
        }
        assertTrue(hitPole);
    }

    @Test
    public void bounceLiftsTiltsAndFlapsTheWing() {
        gameState.bounce();
        gameState.tick();
        assertEquals(0.2, pigeonY(), EPSILON);
        assertTrue(engine.getPigeon().getRotation() > 0);
        double down = wingRotation();
        for (int i = 0; i < 20; i++) {
            gameState.tick();
        }
        double flat = wingRotation();
        for (int i = 0; i < 20; i++) {
            gameState.tick();
        }
        double up = wingRotation();
        // MyCoolGameObject maps DOWN, FLAT and UP to wing angles of 40, 0 and -40, so the angle
        // falls as the flap goes on.
        assertTrue(down > flat && flat > up);

        // Falling faster than 0.02, a bounce resets the speed to 0.15 instead.
        for (int i = 0; i < 5; i++) {
            gameState.tick();
        }
        double before = pigeonY();
        gameState.bounce();
        gameState.tick();
        assertEquals(0.15, pigeonY() - before, EPSILON);
    }

    @Test
    public void spaceFlutters() {
        KeyboardListener listener = new KeyboardListener(gameState, null);
        listener.keyPressed(new KeyEvent(new JPanel(), KeyEvent.KEY_PRESSED, 0, 0,
                KeyEvent.VK_SPACE, ' '));
        gameState.tick();
        assertEquals(0.2, pigeonY(), EPSILON);
    }

}
