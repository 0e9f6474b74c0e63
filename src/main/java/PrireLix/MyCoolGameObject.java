package PrireLix;

/**
 * The pigeon: a round body, a head in front of it and a wing that flaps.
 */
public class MyCoolGameObject extends GameObject {

    /**
     * Kept so the wing can be turned later. It is the last child added.
     */
    private LineGameObject wing;

    /**
     * Creates a new pigeon centred at its local origin, about a unit across.
     * @param parent Parent object.
     * @param bodyFillColour Body interior colour.
     * @param bodyLineColour Body outline colour.
     * @param headFillColour Head interior colour.
     * @param headLineColour Head outline colour.
     */
    public MyCoolGameObject(GameObject parent, double[] bodyFillColour, double[] bodyLineColour,
                            double[] headFillColour, double[] headLineColour) {
        super(parent);
        // A radius of 0.4 makes the body 0.8 across.
        new CircularGameObject(this, 0.4, bodyFillColour, bodyLineColour);
        // The head's centre is about 0.47 from the body's centre, just past the body's 0.4 radius,
        // so the head overlaps the body's edge.
        new CircularGameObject(this, 0.2, new double[] {0.4, 0.25}, headFillColour, headLineColour);
        // Drawn last, so it lies on top of the body. It points backwards from the body's centre,
        // and its tip reaches past the body's edge.
        wing = new LineGameObject(this, 0, 0, -0.7, 0, bodyLineColour);
    }

    /**
     * Shows the wing raised, level or lowered.
     * @param wingState Wing position.
     */
    public void setWingState(WingState wingState) {
        // Turning the backward-pointing wing clockwise raises its tip.
        switch (wingState) {
            case UP:
                // The wing turns ±40 degrees either side of level. There is no default case, and a
                // null state throws NullPointerException.
                wing.setRotation(-40);
                break;
            case FLAT:
                wing.setRotation(0);
                break;
            case DOWN:
                wing.setRotation(40);
                break;
        }
    }

}
