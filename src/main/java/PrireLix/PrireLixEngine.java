/*
 * Adds the playing scene to the base engine; init must be called once before the getters return
 * anything but null.
 */
package PrireLix;

/**
 * Our cool game engine.
 */
public class PrireLixEngine extends GameEngine {

    private MyCoolGameObject pigeon;
    private GameObject pigeonHole;
    private Camera camera;
    private GameObject poleParent;

    public PrireLixEngine(Camera camera) {
        super(camera);
        this.camera = camera;
    }

    public void init() {
        pigeonHole = new GameObject(GameObject.ROOT);
        pigeon = new MyCoolGameObject(pigeonHole,
                Colours.GREY_40, Colours.GREY_80,
                Colours.GREEN, Colours.GREY_80);
        // Under the hole, the camera follows the x movement GameState gives it; scale 10 makes
        // setView divide by 10, so a square window shows -10 to 10 on each axis.
        camera.setParent(pigeonHole);
        camera.setBackground(Colours.asFloatArray(Colours.LIGHT_AZURE));
        camera.setScale(10.0);
        poleParent = new GameObject(GameObject.ROOT);
        Pole.setPoleParent(poleParent);
    }

    public MyCoolGameObject getPigeon() {
        return pigeon;
    }

    public GameObject getPigeonHole() {
        return pigeonHole;
    }

    public GameObject getPoleParent() {
        return poleParent;
    }

}
