/*
 * Each tween registers itself on its node and builds a Ticker of TICKS ticks holding a kind-1
 * TweenEntry. It then adds the ticker to the shared pool and starts it. update() sets alpha by
 * easing from the start alpha toward 0 as elapsed ticks grow.
 */
package tween;

import app.scene.SceneNode;
import app.wallpaper.Ticker;
import pool.Pool;
import state.GameState;
import touch.TouchState;

/**
 * Fades a node from the given alpha to 0. It ends before the 220-tick closing timer.
 */
public final class FadeTween {
    public static final Pool pool = new Pool();
    public static final int TICKS = 200;

    public final SceneNode node;
    public final Ticker ticker;
    private final double from;

    public FadeTween(SceneNode node, double alpha) {
        this.node = node;
        this.from = alpha;
        node.setAnimation(this);
        ticker = new Ticker(TICKS);
        ticker.tickActions.add(new TweenEntry(1, this));
        pool.add(ticker);
        ticker.start();
    }

    public void update() {
        node.alpha = GameState.ease(TouchState.easing, ticker.elapsed, from, 0.0, ticker.duration);
    }

    /**
     * This only flags the ticker. The pool's update() removes it on its next pass.
     */
    public void cancel() {
        ticker.cancelled = true;
    }
}
