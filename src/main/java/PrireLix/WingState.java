package PrireLix;

/**
 * Positions of the pigeon's wing.
 */
public enum WingState {
    /**
     * setWingState maps UP, FLAT and DOWN to rotations -40, 0 and 40.
     */
    UP,
    FLAT,
    DOWN
}
