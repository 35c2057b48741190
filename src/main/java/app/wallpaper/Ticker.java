/*
 * Counts frames for tweens and timeouts. Every Ticker joins a shared static list when constructed,
 * and tickAll walks that list once per update pass. Each unpaused, unfinished ticker is advanced
 * by one and runs its tween actions. Once elapsed reaches duration, its finish listeners run
 * exactly once. A ticker is created paused and only counts after start() is called.
 */
package app.wallpaper;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import tween.FadeTween;
import tween.SlideTween;
import tween.TweenEntry;

public final class Ticker {
    
    /**
     * Shared by all tickers. The constructor and start add to it, and tickAll removes cancelled
     * entries.
     */
    public static ArrayList timers = new java.util.ArrayList();
    
    public boolean fired = false;
    
    public boolean cancelled = false;
    
    /**
     * Starts true so that a freshly built ticker does not advance until start is called.
     */
    public boolean paused = true;
    
    public final java.util.ArrayList finishListeners = new java.util.ArrayList();
    
    public final java.util.ArrayList tickActions = new java.util.ArrayList();
    
    public final int duration;
    
    /**
     * Counts the tickAll passes made while the ticker was unpaused and not yet finished.
     */
    public int elapsed;

    public Ticker(int duration) {
        if (timers == null) {
            timers = new java.util.ArrayList();
        }
        this.duration = duration;
        this.elapsed = 0;
        timers.add(this);
    }

    public static void tickAll() {
        if (timers == null) {
            Log.e("tag5", "timer list null");
            return;
        }
        if (timers.size() == 0) {
            return;
        }
        for (int i = 0; i < timers.size(); i++) {
            if (((Ticker) timers.get(i)).cancelled) {
                timers.remove(i);
                // Removing entry i shifts the next ticker into slot i, so the index is stepped
                // back to avoid skipping it.
                i--;
            } else {
                Ticker ticker = (Ticker) timers.get(i);
                // Finished tickers stay in the list, and fired keeps their listeners from running
                // again. With duration 220, the listeners run on the first pass after 220 unpaused
                // passes.
                boolean finished = ticker.elapsed >= ticker.duration || ticker.cancelled;
                if (finished) {
                    if (!ticker.fired) {
                        ticker.fired = true;
                        Iterator it = ticker.finishListeners.iterator();
                        while (it.hasNext()) {
                            FinishListener finishListener = (FinishListener) it.next();
                            finishListener.onFinish(ticker);
                        }
                    }
                } else if (!ticker.paused) {
                    ticker.elapsed++;
                    Iterator it2 = ticker.tickActions.iterator();
                    while (it2.hasNext()) {
                        TweenEntry tweenEntry = (TweenEntry) it2.next();
                        Object obj = tweenEntry.target;
                        // Kind 0 treats the target as a SlideTween, and every other kind treats it
                        // as a FadeTween.
                        switch (tweenEntry.kind) {
                            case 0:
                                SlideTween slideTween = (SlideTween) obj;
                                slideTween.update();
                                break;
                            default:
                                FadeTween fadeTween = (FadeTween) obj;
                                fadeTween.update();
                                break;
                        }
                    }
                }
            }
        }
    }
    
    public final void addFinishListener(FinishListener finishListener) {
        this.finishListeners.add(finishListener);
    }
    
    public final void start() {
        this.paused = false;
        // The constructor has already registered the ticker, so the contains check prevents a
        // second entry, which would make it tick twice per pass.
        if (!timers.contains(this)) {
            timers.add(this);
        }
    }
}
