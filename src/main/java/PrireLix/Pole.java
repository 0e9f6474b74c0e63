package PrireLix;

import java.util.Random;

/**
 * A pole standing up from the bottom of the view.
 */
public class Pole extends LineGameObject {

    private static final Random RANDOM = new Random();

    /**
     * Shared by every pole. Set it before the first pole is created.
     */
    private static GameObject poleParent;

    /**
     * Creates a new pole under the pole parent, from the bottom of the view (y = -10) up to a
     * height between -8 and 2.
     * @param x World x of the pole.
     */
    public Pole(double x) {
        // nextDouble is in [0, 1), so the top lies in [-8, 2) and the pole is 2 to just under 12
        // long.
        super(poleParent, x, -10, x, -8 + 10 * RANDOM.nextDouble(), Colours.DARK_BROWN);
    }

    /**
     * Sets the parent of all new poles.
     * @param parent Pole parent, placed at the world origin.
     */
    public static void setPoleParent(GameObject parent) {
        poleParent = parent;
    }

}
