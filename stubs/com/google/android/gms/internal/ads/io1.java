// Stand-in for the app's ad manager on Google Mobile Ads (not served here): every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdListenerWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import m5.l_2;
import mb.NativeAdCallback;

public final class io1 {
    // M/N: "native_log_internal" load in progress / loaded ad; Q/R: the same for "native_log"
    public static boolean M;
    public static Object N;
    public static boolean Q;
    public static Object R;
    private static io1 instance;

    public static void D(String tag, String event, String adUnitId) {
        Log.d(tag, event + " " + adUnitId);
    }

    public static io1 q(Activity activity) {
        if (instance == null) {
            instance = new io1();
        }
        return instance;
    }

    public static void A(Activity activity, boolean enabled, String adUnitId, s_2 callback) {
        if (!enabled || M) {
            return;
        }
        M = true;
        loadNative(activity, "native_log_internal", adUnitId, callback, callback.kind);
    }

    public static void A(Activity activity, String adUnitId, String backupId, pj1 callback) {
        if (M) {
            return;
        }
        M = true;
        loadNative(activity, "native_log_internal", adUnitId == null || adUnitId.isEmpty() ? backupId : adUnitId, callback, 0);
    }

    public static void B(Activity activity, boolean enabled, String adUnitId, s_2 callback) {
        if (!enabled || Q) {
            return;
        }
        Q = true;
        loadNative(activity, "native_log", adUnitId, callback, callback.kind);
    }

    private static void loadNative(Activity activity, String tag, String adUnitId, NativeAdCallback callback, int kind) {
        D(tag, "request", adUnitId);
        AdListenerWrapper listener = new AdListenerWrapper(adUnitId, activity, callback, kind);
        post(() -> listener.b(new l_2("No fill: ads are not served")));
    }

    public static void E() {
        D("inter_log", "preload", "interstitial");
        post(() -> D("inter_log", "failed", "interstitial"));
    }

    // Splash full-screen ad: the load fails, so onDone runs.
    public static void z(Activity activity, boolean enabled, String adUnitId, Function0<Unit> onDone) {
        if (!enabled) {
            onDone.invoke();
            return;
        }
        D("splash_log", "request", adUnitId);
        post(() -> {
            D("splash_log", "failed", adUnitId);
            onDone.invoke();
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void showInterstitial(Activity activity, Function0<Unit> onClosed) {
        onClosed.invoke();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
