/*
 * Turns key presses into game actions: space makes the pigeon flutter through GameState, escape
 * closes the window and exits, and all other keys do nothing.
 */
package PrireLix;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

/**
 * Keyboard input handler.
 */
public class KeyboardListener implements KeyListener {

    private GameState gameState;
    private JFrame window;

    public KeyboardListener(GameState gameState, JFrame window) {
        this.gameState = gameState;
        this.window = window;
    }

    @Override
    public void keyTyped(KeyEvent e) {}

    @Override
    public void keyPressed(KeyEvent e) {
        final int keyCode = e.getKeyCode();
        if (keyCode == KeyEvent.VK_SPACE) {
            gameState.bounce();
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            window.dispose();
            System.exit(0);
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {}

}
