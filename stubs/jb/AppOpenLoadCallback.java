// Stand-in for the app's app-open load callback on Google Mobile Ads' AppOpenAdLoadCallback (not served here).
package jb;

import android.util.Log;

import com.google.android.gms.internal.ads.sb_2;

import java.util.Date;

import livewallpaper.aod.screenlock.zipper.AdOpenApp;
import m5.l_2;

public final class AppOpenLoadCallback extends sb_2.AppOpenAdLoadCallback {
    public final AdOpenApp owner;

    public AppOpenLoadCallback(int kind, AdOpenApp owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(sb_2 appOpenAd) {
        owner.appOpenAd = appOpenAd;
        owner.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(l_2 loadAdError) {
        Log.d("AppOpenManager", "failed to load app-open ad: " + loadAdError.c);
    }
}
