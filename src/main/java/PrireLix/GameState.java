package PrireLix;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Gameplay related logic.
 */
public class GameState {

    private Thread tickThread;
    private PrireLixEngine engine;
    private Coordinates pigeonCoordinates;
    private double upwardVelocity;
    private int tickDownForWing;
    private double lastPoleX;
    private JFrame window;

    public class TickThread implements Runnable {
        private GameState gameState;
        public TickThread(GameState gameState) {
            this.gameState = gameState;
        }
        @Override
        public void run() {
            // Never exits on its own; the game stops through System.exit in end(). An interrupt is
            // only printed and ticking continues.
            while (true) {
                gameState.tick();
                try {
                    // About 60 ticks per second. Speeds are per tick and not scaled by time, so x
                    // advances about 6 units per second.
                    Thread.sleep(16L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public GameState(PrireLixEngine engine) {
        this.engine = engine;
        pigeonCoordinates = new Coordinates(0, 0);
        // 21 starts in the DOWN band. The wing goes FLAT at 20 and UP at 0.
        tickDownForWing = 21;
        upwardVelocity = 0;
        tickThread = new Thread(new TickThread(this));
        lastPoleX = 0;
        window = null;
    }

    /**
     * Starts the game.
     */
    public void start() {
        tickThread.start();
    }

    /**
     * Ends the game.
     */
    public void end() {
        if (window != null) {
            JOptionPane.showMessageDialog(window, "Game over!");
            window.dispose();
        }
        System.exit(0);
    }

    /**
     * Causes the pigeon to flutter up.
     */
    public synchronized void bounce() {
        // From 40, the wing is DOWN for ticks 40..21, FLAT for 20..1, then UP at 0.
        tickDownForWing = 40;
        // When falling faster than 0.02, the velocity resets to 0.15. Otherwise any value of at
        // least -0.02 plus 0.25 reaches at least 0.23, so the cap always gives 0.2.
        if (upwardVelocity < -0.02) {
            upwardVelocity = 0.15;
        } else {
            upwardVelocity += 0.25;
        }
        upwardVelocity = Math.min(upwardVelocity, 0.2);
    }

    /**
     * Called every game tick and performs various updates.
     */
    public void tick() {

        // bounce() runs on the input thread: the velocity and wing countdown it sets are read and
        // written here under the same lock. end() is called outside it, as its dialog waits on
        // the input thread.
        synchronized (this) {
            // Keep moving the pigeon forward.
            pigeonCoordinates.x += 0.1;
            pigeonCoordinates.y += upwardVelocity;

            // Update engine states and move the pigeon.
            engine.getPigeon().setPosition(0, pigeonCoordinates.y);
            // The hole carries x and the pigeon carries y, so the camera under the hole tracks only
            // horizontal movement.
            engine.getPigeonHole().setPosition(pigeonCoordinates.x, 0);
            engine.getPigeon().setRotation(getPigeonAngle());

            // Wing flapping.
            if (tickDownForWing == 0) {
                engine.getPigeon().setWingState(WingState.UP);
            } else if (tickDownForWing <= 20) {
                engine.getPigeon().setWingState(WingState.FLAT);
            } else if (tickDownForWing <= 40) {
                engine.getPigeon().setWingState(WingState.DOWN);
            }
            if (tickDownForWing > 0) {
                tickDownForWing--;
            }

            // Gravity pulls the pigeon down.
            upwardVelocity -= 0.005;
        }

        // You lose if you fall out of the screen.
        if (pigeonCoordinates.y < -10.0) {
            // With the camera scaled by 10 and a square or wide window, -10 is the bottom edge of
            // the view.
            end();
        }

        // You also lose if you crash into a pole.
        final List<GameObject> collisions = engine.collision(new double[] {
                this.pigeonCoordinates.x,
                this.pigeonCoordinates.y}
        );
        // Only the pigeon's centre point is tested, and only objects directly under the pole
        // parent count. end() exits, so the remaining entries are never examined.
        for (GameObject collision : collisions) {
            if (collision.getParent() == engine.getPoleParent()) {
                end();
            }
        }

        // Place new poles ahead of the pigeon.
        if (lastPoleX - pigeonCoordinates.x < 30.0) {
            // Poles are 7 units apart and are kept up to 30 units ahead, adding at most one per
            // tick. The first pole is at x = 7.
            new Pole(lastPoleX + 7.0);
            lastPoleX += 7.0;
        }

    }

    /**
     * Calculates the angle the pigeon should rotate, with respect to current velocity.
     * @return The rotation angle -- will be clamped to [-70, 70].
     */
    public double getPigeonAngle() {
        // Velocity 0.05 gives 17.5, then 17.5^1.3 ≈ 41 degrees. Velocity 0.2 gives 70, which
        // raises to about 250 and is clamped to 70.
        final double angle = upwardVelocity * 350;
        double rotate = Math.pow(Math.abs(angle), 1.3) * ((angle < 0) ? -1 : 1);
        return MathUtil.clamp(
                rotate,
                -70.0,
                 70.0);
    }

    /**
     * Sets the <code>JFrame</code> object for handling window end of game.
     * This is used for displaying a Game Over message box and closing the window.
     * @param window <code>JFrame</code> object.
     */
    public void setWindow(JFrame window) {
        this.window = window;
    }

}
