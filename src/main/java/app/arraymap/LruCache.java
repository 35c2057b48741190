/*
 * Keeps a maximum size of 16 and a lock, and builds its summary string while holding that lock.
 * The hit and access counts in the summary are local zeros, so the hit rate always takes its
 * zero-access branch and prints 0.
 */
package app.arraymap;

import java.util.HashMap;
import java.util.LinkedHashSet;

import sync.Monitor;

public final class LruCache {

    public final Monitor lock = new Monitor(22);
    public final int maxSize;

    public LruCache() {
        this.maxSize = 16;
        new HashMap(0, 0.75f);
        new LinkedHashSet();
    }

    @Override
    public final String toString() {
        String str;
        synchronized (this.lock) {
            int hitCount = 0;
            int accessCount = 0 + hitCount;
            str = "LruCache[maxSize=" + this.maxSize + ",hits=" + hitCount + ",misses=0,hitRate=" + (accessCount != 0 ? (hitCount * 100) / accessCount : 0) + "%]";
        }
        return str;
    }
}
