// Stand-in for the app's native-ad callbacks of its ad manager (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

import m5.l_2;
import mb.NativeAdCallback;

public final class s_2 implements NativeAdCallback {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailed(l_2 loadAdError) {
        Log.d("native_log", "kind " + kind + " failed: " + loadAdError.c);
    }

    @Override
    public void onAdClicked() {
        Log.d("native_log", "kind " + kind + " clicked");
    }
}
