// Stand-in for the ads SDK's bundled ExoPlayer NetworkTypeObserver (not served here).
package com.google.android.gms.internal.ads;

public class gs0 {
    public int networkType;

    public static void d(int networkType, gs0 observer) {
        observer.networkType = networkType;
    }
}
