package PrireLix;

/**
 * A point in the game world.
 */
public class Coordinates {

    /**
     * X value.
     */
    public double x;

    /**
     * Y value.
     */
    public double y;

    /**
     * Creates a new point.
     * @param x X value.
     * @param y Y value.
     */
    public Coordinates(double x, double y) {
        // Stores the values as given, with no range check.
        this.x = x;
        this.y = y;
    }

}
