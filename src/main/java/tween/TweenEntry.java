package tween;

import app.wallpaper.TickAction;

/**
 * Kind 0 steps a SlideTween, any other kind a FadeTween.
 */
public final class TweenEntry implements TickAction {
    public final int kind;
    public final Object target;

    public TweenEntry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
