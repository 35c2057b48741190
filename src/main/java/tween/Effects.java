package tween;

/**
 * The zipper scene has no effects; update() has nothing to advance.
 */
public final class Effects {
    public static final Effects instance = new Effects();

    public void update() {
    }
}
