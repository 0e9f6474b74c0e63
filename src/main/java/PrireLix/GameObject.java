package PrireLix;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An object in the game world.
 */
public class GameObject {

    /**
     * All game objects.
     */
    public static final List<GameObject> ALL_OBJECTS = new CopyOnWriteArrayList<>();

    /**
     * Top-level root node.
     * Parent of all other game objects.
     */
    public static final GameObject ROOT;

    static {
        // ALL_OBJECTS is declared above this block, so it already exists when ROOT registers
        // itself. ROOT is the only object with a null parent.
        ROOT = new GameObject();
    }

    private GameObject myParent;

    private List<GameObject> myChildren;
    private double myRotation;
    private double myScale;
    private double[] myTranslation;

    /**
     * Whether the object is drawn when displayed.
     */
    private boolean amShowing;

    /**
     * Used only for ROOT.
     */
    private GameObject() {
        myParent = null;
        myChildren = new CopyOnWriteArrayList<>();
        myRotation = 0;
        myScale = 1;
        myTranslation = new double[2];
        myTranslation[0] = 0;
        myTranslation[1] = 0;
        amShowing = true;
        ALL_OBJECTS.add(this);
    }

    /**
     * Creates a new <code>GameObject</code> and
     * pushes it to the scene graph.
     *
     * @param parent The parent of this <code>GameObject</code>.
     */
    public GameObject(GameObject parent) {
        myParent = parent;
        myChildren = new CopyOnWriteArrayList<>();
        // The parent must be non-null. The child is appended, so it draws after, and on top of,
        // earlier siblings.
        myParent.myChildren.add(this);
        myRotation = 0;
        myScale = 1;
        myTranslation = new double[2];
        myTranslation[0] = 0;
        myTranslation[1] = 0;
        amShowing = true;
        ALL_OBJECTS.add(this);
    }

    /**
     * Destroys this object, and unregisters the object from the scene graph.
     */
    public void destroy() {
        // Iterates over a copy because each child's destroy removes it from myChildren. A parent
        // is required, so ROOT cannot be destroyed this way.
        for (GameObject o : new ArrayList<>(myChildren)) {
            o.destroy();
        }
        myParent.myChildren.remove(this);
        ALL_OBJECTS.remove(this);
    }

    /**
     * Gets the parent of this <code>GameObject</code>.
     *
     * @return Parent.
     */
    public GameObject getParent() {
        return myParent;
    }

    /**
     * Gets the children of this <code>GameObject</code>.
     *
     * @return Children.
     */
    public List<GameObject> getChildren() {
        // Returns the live list, not a copy.
        return myChildren;
    }

    /**
     * Gets the rotation of this <code>GameObject</code>.
     *
     * @return Rotation.
     */
    public double getRotation() {
        return myRotation;
    }

    /**
     * Sets the rotation of this <code>GameObject</code>.
     * The angle will be normalised.
     *
     * @param rotation Rotation.
     */
    public void setRotation(double rotation) {
        myRotation = MathUtil.normaliseAngle(rotation);
    }

    /**
     * Rotates this <code>GameObject</code>.
     *
     * @param rotation Rotation.
     */
    public void rotate(double rotation) {
        myRotation += rotation;
        myRotation = MathUtil.normaliseAngle(myRotation);
    }

    /**
     * Gets the scale factor of this <code>GameObject</code>.
     *
     * @return The scale factor.
     */
    public double getScale() {
        return myScale;
    }

    /**
     * Sets the scale of this <code>GameObject</code>.
     *
     * @param scale Scale of this <code>GameObject</code>.
     */
    public void setScale(double scale) {
        myScale = scale;
    }

    /**
     * Scales this <code>GameObject</code> by a factor.
     */
    public void scale(double factor) {
        myScale *= factor;
    }

    /**
     * Gets the position of this <code>GameObject</code>.
     *
     * @return Position of this <code>GameObject</code>.
     */
    public double[] getPosition() {
        // Returns a copy, so editing the result does not move the object.
        final double[] position = new double[2];
        position[0] = myTranslation[0];
        position[1] = myTranslation[1];
        return position;
    }

    /**
     * Sets the position of this <code>GameObject</code>.
     *
     * @param x X position.
     * @param y Y position.
     */
    public void setPosition(double x, double y) {
        myTranslation[0] = x;
        myTranslation[1] = y;
    }

    /**
     * Translates this <code>GameObject</code>.
     *
     * @param xTranslation X.
     * @param yTranslation Y.
     */
    public void translate(double xTranslation, double yTranslation) {
        myTranslation[0] += xTranslation;
        myTranslation[1] += yTranslation;
    }

    /**
     * Determines whether this <code>GameObject</code> is shown.
     *
     * @return True if so.
     */
    public boolean isShowing() {
        return amShowing;
    }

    /**
     * Sets whether this <code>GameObject</code> is shown.
     *
     * @param show Boolean flag.
     */
    public void show(boolean show) {
        amShowing = show;
    }

    /**
     * Performs logic updates.
     *
     * @param timeDelta Time since last update in seconds.
     */
    public void update(double timeDelta) {}

    /**
     * Draws this <code>GameObject</code>.
     *
     * @param gl OpenGL object.
     */
    public void drawSelf(GL2 gl) {}

    /**
     * Draws this <code>GameObject</code> and all of its children.
     *
     * @param gl OpenGL object.
     */
    public void draw(GL2 gl) {
        // A hidden object hides its whole subtree.
        if (!amShowing) {
            return;
        }
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glPushMatrix();
        {
            // Translate, rotate, scale: the same order as getLocalMatrix, so the drawn pose
            // matches the computed global pose.
            gl.glTranslated(getPosition()[0], getPosition()[1], 0);
            gl.glRotated(getRotation(), 0, 0, 1);
            gl.glScaled(getScale(), getScale(), 1);
            drawSelf(gl);
            // Children draw inside this object's matrix. The pop afterwards keeps siblings
            // unaffected.
            for (GameObject o : myChildren) {
                o.draw(gl);
            }
        }
        gl.glPopMatrix();
    }

    /**
     * Gets the global position of this <code>GameObject</code>.
     *
     * @return Position of this <code>GameObject</code>.
     */
    public double[] getGlobalPosition() {
        double[][] global = getGlobalMatrix();
        double[] position = new double[2];
        // The global matrix is a 3x3 affine matrix, and column 2 holds the translation.
        position[0] = global[0][2];
        position[1] = global[1][2];
        return position;
    }

    /**
     * Gets the global rotation of this <code>GameObject</code>.
     *
     * @return Global rotation.
     */
    public double getGlobalRotation() {
        double[][] global = getGlobalMatrix();
        // Rotation comes from the angle of the first column and is independent of its length. A
        // negative scale shows up as a 180-degree rotation.
        return MathUtil.normaliseAngle(Math.toDegrees(Math.atan2(global[1][0], global[0][0])));
    }

    /**
     * Gets the global scale of this <code>GameObject</code>.
     *
     * @return Global scale.
     */
    public double getGlobalScale() {
        double[][] global = getGlobalMatrix();
        // Length of the first column, which is the product of scales down the chain. For example,
        // parent 10 and child 0.5 give 5.
        return Math.sqrt(Math.pow(global[0][0], 2) + Math.pow(global[1][0], 2));
    }

    /**
     * Sets the parent of this <code>GameObject</code>,
     * preserving its position, rotation, and scale globally.
     *
     * @param newParent The new parent of this <code>GameObject</code>.
     */
    public void setParent(GameObject newParent) {
        // Preserve global matrix.
        double[][] global = getGlobalMatrix();

        // Move this object under the new parent.
        myParent.myChildren.remove(this);
        // The global matrix must be captured before this point. The new parent must be non-null
        // and must not be this object or a descendant; otherwise getGlobalMatrix recurses forever.
        myParent = newParent;
        myParent.myChildren.add(this);

        // Reach back to global matrix and undo applied transformations.
        double[][] scaleInverse = MathUtil.inverseScaleMatrix(getParent().getGlobalScale());
        // The new local matrix is S⁻¹·R⁻¹·T⁻¹ of the new parent's global pose, times the old
        // global. The result is exact only while every transform is
        // translate-rotate-uniform-scale.
        double[][] rotationInverse = MathUtil.inverseRotationMatrix(getParent().getGlobalRotation());
        double[][] translationInverse = MathUtil.inverseTranslationMatrix(getParent().getGlobalPosition());
        double[][] undoLocal = MathUtil.multiply(MathUtil.multiply(MathUtil.multiply(scaleInverse, rotationInverse), translationInverse), global);

        // Readjust transformations locally.
        setPosition(undoLocal[0][2], undoLocal[1][2]);
        // Decomposes the matrix the same way as getGlobalRotation and getGlobalScale.
        setRotation(MathUtil.normaliseAngle(Math.toDegrees(Math.atan2(undoLocal[1][0], undoLocal[0][0]))));
        setScale(Math.sqrt(Math.pow(undoLocal[0][0], 2) + Math.pow(undoLocal[1][0], 2)));
    }

    /**
     * T·R·S: points are scaled first, then rotated, then translated.
     */
    private double[][] getLocalMatrix() {
        return MathUtil.multiply(
                MathUtil.multiply(
                        MathUtil.translationMatrix(getPosition()),
                        MathUtil.rotationMatrix(getRotation())
                ), MathUtil.scaleMatrix(getScale())
        );
    }

    /**
     * Recurses up to ROOT. Each getGlobal* call recomputes the whole chain.
     */
    private double[][] getGlobalMatrix() {
        if (getParent() == null) {
            return getLocalMatrix();
        }
        return MathUtil.multiply(getParent().getGlobalMatrix(), getLocalMatrix());
    }

    /**
     * Determines whether this game object contains the given world position.
     *
     * @param position Position to check.
     * @return True if contains.
     */
    public boolean containsPoint(double[] position) {
        // By default an object has no area. Subclasses override this to take part in collision.
        return false;
    }

    /**
     * Calculates world coordinates of the local position.
     *
     * @param localPosition Position of the point in local coordinates.
     * @return World coordinates.
     */
    public double[] getWorldCoordinates(double[] localPosition) {
        // The homogeneous coordinate 1 makes the translation column apply.
        double[] position = {localPosition[0], localPosition[1], 1};
        double[] globalPosition = MathUtil.multiply(getGlobalMatrix(), position);
        return new double[] {globalPosition[0], globalPosition[1]};
    }

}
