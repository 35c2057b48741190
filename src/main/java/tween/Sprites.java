package tween;

/**
 * The zipper scene has no animated sprites; tick() has nothing to advance.
 */
public final class Sprites {
    public static final Sprites instance = new Sprites();

    public void tick() {
    }
}
