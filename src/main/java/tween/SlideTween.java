package tween;

import app.scene.SceneNode;
import app.wallpaper.Ticker;
import pool.Pool;
import state.GameState;
import touch.TouchState;

/**
 * Moves a node to an absolute position over the given number of ticks.
 */
public final class SlideTween {
    public static final Pool manager = new Pool();

    public final SceneNode node;
    public final Ticker ticker;
    private final double fromX;
    private final double fromY;
    private final double toX;
    private final double toY;

    public SlideTween(SceneNode node, double x, double y, int duration) {
        this.node = node;
        this.fromX = node.getX();
        this.fromY = node.getY();
        // The target is absolute; the node's x and y are relative to its parent.
        this.toX = x - (node.getLeft() - node.getX());
        this.toY = y - (node.getTop() - node.getY());
        SlideTween previous = node.getAnimator();
        if (previous != null) {
            previous.cancel();
        }
        node.setAnimator(this);
        ticker = new Ticker(Math.max(duration, 1));
        ticker.tickActions.add(new TweenEntry(0, this));
        manager.add(ticker);
        ticker.start();
    }

    public void update() {
        double t = ticker.elapsed;
        node.setX(GameState.ease(TouchState.easing, t, fromX, toX, ticker.duration));
        node.setY(GameState.ease(TouchState.easing, t, fromY, toY, ticker.duration));
    }

    public void cancel() {
        ticker.cancelled = true;
    }
}
