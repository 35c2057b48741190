package app.wallpaper;

/**
 * Runs once when its Ticker finishes.
 */
public interface FinishListener {
    void onFinish(Ticker ticker);
}
