package pool;

import java.util.ArrayList;

import app.wallpaper.Ticker;

/**
 * Holds the tickers of the running tweens; update() drops the finished ones, also from the
 * shared timers list, where a finished ticker would otherwise stay.
 */
public final class Pool {
    private final ArrayList<Ticker> tickers = new ArrayList<>();

    public synchronized void add(Ticker ticker) {
        tickers.add(ticker);
    }

    public synchronized void update() {
        for (int i = tickers.size() - 1; i >= 0; i--) {
            Ticker ticker = tickers.get(i);
            if (ticker.fired || ticker.cancelled) {
                tickers.remove(i);
                Ticker.timers.remove(ticker);
            }
        }
    }
}
