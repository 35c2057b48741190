package cb;

/**
 * An entry of Drawer.drawables: each entry is one pass that draws the scene.
 */
public final class TouchHandler {
}
