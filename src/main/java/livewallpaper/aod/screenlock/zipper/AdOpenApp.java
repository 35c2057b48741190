/*
 * Shows app-open ads when the whole process comes to the foreground. The constructor registers the
 * instance for per-activity callbacks, which keep currentActivity on the latest started or resumed
 * activity. It also registers it as a process lifecycle observer, whose ON_START event runs
 * onStart(). onStart() shows a fresh cached appOpenAd on currentActivity when nothing is showing,
 * and otherwise calls loadAd(). isAdAvailable() depends on appOpenAd and loadTime, which this
 * class only reads.
 */
package livewallpaper.aod.screenlock.zipper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.internal.ads.sb_2;

import java.util.Date;

import jb.AppOpenContentCallback;
import jb.AppOpenLoadCallback;

import l9.c_2;

import m5.f_2;

import utils.Analytics;

public final class AdOpenApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final MyApplication application;
    public sb_2 appOpenAd;
    public AppOpenLoadCallback loadCallback;
    public static boolean isShowing;
    public Activity currentActivity;
    public long loadTime;
    public String adUnitId;


    public AdOpenApp(MyApplication myApplication, String adUnitId) {
        this.application = myApplication;
        this.adUnitId = adUnitId;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        // A new load callback, holding this instance, is created for every load that proceeds.
        this.loadCallback = new AppOpenLoadCallback(0, this);
        c_2 requestBuilder = new c_2(16, 0);
        f_2 request = new f_2(requestBuilder);
        // An empty adUnitId is replaced by a fixed id, and the field keeps that value for later
        // loads.
        if ("".equals(this.adUnitId)) {
            this.adUnitId = "ca-app-pub-3940256099942544/3419835294";
        }
        AppOpenLoadCallback callback = this.loadCallback;
        if (callback == null) {
            return;
        }
        sb_2.load(this.application, this.adUnitId, request, callback);
    }

    // A loaded ad is considered usable for four hours
    public final boolean isAdAvailable() {
        // The comparison is strict: with loadTime T, a call at T + 14399999 ms returns true and
        // one at T + 14400000 returns false. A null ad is never available, whatever loadTime
        // holds.
        return appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (!isShowing && isAdAvailable()) {
            AppOpenContentCallback contentCallback = new AppOpenContentCallback(this);
            // When this flag is false nothing is shown and, unlike in the else branch, no load
            // starts. MainActivity clears this flag.
            if (Analytics.appOpenEnabled) {
                sb_2 ad = this.appOpenAd;
                if (ad != null) {
                    Activity activity = this.currentActivity;
                    // Without a current activity the method returns before the content callback is
                    // attached.
                    if (activity == null) {
                        return;
                    }
                    ad.show(activity);
                }
                sb_2 shownAd = this.appOpenAd;
                if (shownAd != null) {
                    // The content callback is attached only after show() has been called.
                    shownAd.setFullScreenContentCallback(contentCallback);
                }
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The destruction of any activity clears the reference until the next start or resume sets
        // it again.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
