// Stand-in for the app's app-open content callback on Google Mobile Ads' FullScreenContentCallback (not served here).
package jb;

import livewallpaper.aod.screenlock.zipper.AdOpenApp;
import m5.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AdOpenApp owner;

    public AppOpenContentCallback(AdOpenApp owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdOpenApp.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.appOpenAd = null;
        AdOpenApp.isShowing = false;
        owner.loadAd();
    }
}
