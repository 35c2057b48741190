// Stand-in for the app's native-ad callback of the PIN screen (the ads SDK is not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword;
import m5.l_2;
import mb.NativeAdCallback;

public final class pj1 implements NativeAdCallback {
    public pj1(int kind, FragmentApplyPassword activity) {
    }

    @Override
    public void onAdFailed(l_2 loadAdError) {
        Log.d("native_log_internal", "PIN screen native ad failed: " + loadAdError.c);
    }

    @Override
    public void onAdClicked() {
        Log.d("native_log_internal", "PIN screen native ad clicked");
    }
}
