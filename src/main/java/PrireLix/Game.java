/*
 * Builds the window, the OpenGL panel, the scene and the game state, then starts play. The 60 fps
 * animator keeps redrawing the panel through the engine, while GameState's own tick thread moves
 * the pigeon.
 */
package PrireLix;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A game of Fluttery Pigeon.
 */
public class Game {

    private JFrame jFrame;
    private GLJPanel gamePanel;
    private Camera camera;
    private GameState gameState;
    private PrireLixEngine engine;

    public static void main(String[] args) {
        new Game();
    }

    public Game() {

        // JOGL basic setup.
        GLProfile profile = GLProfile.getDefault();
        GLCapabilities capabilities = new GLCapabilities(profile);
        gamePanel = new GLJPanel(capabilities);
        camera = new Camera(GameObject.ROOT);
        engine = new PrireLixEngine(camera);
        // init must run before any tick, since tick reads the pigeon and hole that init creates.
        engine.init();
        gamePanel.addGLEventListener(engine);
        gameState = new GameState(engine);
        FPSAnimator animator = new FPSAnimator(60);
        animator.add(gamePanel);
        animator.start();

        // Opening a window.
        jFrame = new JFrame("Fluttery Pigeon");
        jFrame.add(gamePanel);
        jFrame.setSize(600, 600);
        jFrame.setVisible(true);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Keyboard listener.
        gameState.setWindow(jFrame);
        gamePanel.addKeyListener(new KeyboardListener(gameState, jFrame));

        // Let's get started!
        JOptionPane.showMessageDialog(jFrame, "Press space to flutter your wings");
        gameState.start();

    }

}
