package tween;

/**
 * The zipper scene has no particles; update() has nothing to advance.
 */
public final class Particles {
    public static final Particles instance = new Particles();

    public void update() {
    }
}
