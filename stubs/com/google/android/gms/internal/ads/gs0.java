// Stand-in for the ads SDK's bundled ExoPlayer NetworkTypeObserver (not served here).
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class gs0 {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public static void d(int networkType, gs0 observer) {
        if (observer.networkType == networkType) {
            return;
        }
        observer.networkType = networkType;
        for (Listener listener : observer.listeners) {
            listener.onNetworkTypeChanged(networkType);
        }
    }
}
