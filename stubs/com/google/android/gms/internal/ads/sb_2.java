// Stand-in for Google Mobile Ads' AppOpenAd (not served here): a load never fills.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import m5.FullScreenContentCallback;
import m5.f_2;
import m5.l_2;

public abstract class sb_2 {

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(sb_2 appOpenAd) {
        }

        public void onAdFailedToLoad(l_2 loadAdError) {
        }
    }

    /**
     * Ignores request and always posts a failed load, unlike AppOpenAd.load, which can deliver an
     * ad.
     */
    public static void load(Context context, String adUnitId, f_2 request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new l_2("No fill: ads are not served (" + adUnitId + ")")));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
