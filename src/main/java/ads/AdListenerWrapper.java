/*
 * Adapts one m5.c_2 listener to two roles chosen by kind. For kinds 0 to 3, each overridden method
 * logs under a tag and resets static state on io1; b() and w() also notify an mb.NativeAdCallback,
 * and c() calls back into io1 with the Activity. For kind 4, the constructor receives an f2_2.
 * Every method then forwards to an optional delegate listener while holding the key lock. Before
 * forwarding, b() and d() first push into the f2_2's c field a y1_2 obtained through client.i.s().
 */
package ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.io1;
import com.google.android.gms.internal.ads.s_2;

import m5.l_2;

import utils.Analytics;

import t5.f2_2;
import t5.j0_2;
import t5.y1_2;

import v5.g0_2;

public final class AdListenerWrapper extends m5.c_2 {
    // 0-3: native ad listeners (key holds the ad unit id); 4: forwards to delegate, key is the lock
    public final int kind;
    public final Object key;
    /**
     * For kinds 0 to 3 this is the Activity that c() hands to io1. For kind 4 it starts null, and
     * once it holds an m5.c_2 that listener receives every forwarded call. Replace it only while
     * holding key, because every forwarding read happens under that lock.
     */
    public Object delegate;
    /**
     * An mb.NativeAdCallback for kinds 0 to 3, and the f2_2 client for kind 4.
     */
    public final Object owner;

    /**
     * Callers must pass kind 0 to 3 here. The default branches of b, c, d and w cast delegate and
     * owner to the kind-4 types.
     */
    public AdListenerWrapper(String adType, Activity activity,
                             mb.NativeAdCallback nativeAdCallback, int kind) {
        super();
        this.kind = kind;
        this.key = adType;
        this.delegate = activity;
        this.owner = nativeAdCallback;
    }

    public AdListenerWrapper(f2_2 clientCall) {
        super();
        this.kind = 4;

        this.owner = clientCall;

        // A fresh object that serves only as the lock around delegate. Since delegate is left
        // null, forwarding does nothing until a listener is assigned.
        this.key = new Object();
    }

    @Override
    public final void a() {
        // Only kind 4 reacts; kinds 0 to 3 return at once.
        switch (this.kind) {
            default:
                return;
            case 4:
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.a();
                    }
                    return;
                }
        }
    }

    @Override
    public final void b(l_2 loadAdError) {
        switch (this.kind) {
            // Kind 4 first refreshes client.c with the result of client.i.s(). A null client.i or
            // a RemoteException gives null, which is still passed to C. The delegate is called
            // only after that update.
            default:
                f2_2 client = (f2_2) this.owner;
                j0_2 remote = client.i;
                y1_2 responseInfo;
                if (remote != null) {
                    try {
                        responseInfo = remote.s();
                    } catch (RemoteException e) {
                        g0_2.l("#007 Could not call remote method.", e);
                        responseInfo = null;
                    }
                } else {
                    responseInfo = null;
                }
                client.c.C(responseInfo);
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.b(loadAdError);
                    }
                }
                return;
            // Kinds 0 and 1 have identical bodies, clearing io1.M before notifying the callback.
            // Kinds 2 and 3 do the same with io1.Q and the "native_log" tag.
            case 0:
                // key is cast to String because the first constructor stored the ad-type string
                // there.
                io1.D("native_log_internal", "failed", (String) this.key);
                Log.d("native_log_internal", "failed native Ad  " + ((String) loadAdError.c));
                io1.M = false;
                ((mb.NativeAdCallback) this.owner).onAdFailed(loadAdError);
                return;
            case 1:
                io1.D("native_log_internal", "failed", (String) this.key);
                Log.d("native_log_internal", "failed native Ad  " + ((String) loadAdError.c));
                io1.M = false;
                ((mb.NativeAdCallback) this.owner).onAdFailed(loadAdError);
                return;
            case 2:
                io1.D("native_log", "failed", (String) this.key);
                Log.d("native_log", "failed native Ad  " + ((String) loadAdError.c));
                io1.Q = false;
                ((mb.NativeAdCallback) this.owner).onAdFailed(loadAdError);
                return;
            case 3:
                io1.D("native_log", "failed", (String) this.key);
                Log.d("native_log", "failed native Ad  " + ((String) loadAdError.c));
                io1.Q = false;
                ((mb.NativeAdCallback) this.owner).onAdFailed(loadAdError);
                return;
        }
    }

    @Override
    public final void c() {
        switch (this.kind) {
            // Kind 4 only forwards here; unlike b() and d(), it leaves client.c untouched.
            default:
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.c();
                    }
                    return;
                }
            // Kinds 0 and 1 clear io1.N and io1.M, then call io1.A with Analytics.nativeAdId
            // rather than key. Kinds 2 and 3 clear io1.R and io1.Q and call io1.B with key. Each
            // passes delegate as the Activity and an s_2 built from its own kind number, so kind 2
            // passes new s_2(2).
            case 0:
                io1.N = null;
                io1.M = false;
                Log.d("native_log_internal", "onAdImpression native Ad");
                io1.A((Activity) this.delegate, true, Analytics.nativeAdId, new s_2(0));
                break;
            case 1:
                io1.N = null;
                io1.M = false;
                Log.d("native_log_internal", "onAdImpression native Ad");
                io1.A((Activity) this.delegate, true, Analytics.nativeAdId, new s_2(1));
                break;
            case 2:
                io1.R = null;
                io1.Q = false;
                Log.d("native_log", "onAdImpression native Ad");
                io1.B((Activity) this.delegate, true, (String) this.key, new s_2(2));
                break;
            case 3:
                io1.R = null;
                io1.Q = false;
                Log.d("native_log", "onAdImpression native Ad");
                io1.B((Activity) this.delegate, true, (String) this.key, new s_2(3));
                break;
        }
    }

    @Override
    public final void d() {
        switch (this.kind) {
            default:
                // Same client.c refresh as in b(), followed by forwarding d().
                f2_2 client = (f2_2) this.owner;
                j0_2 remote = client.i;
                y1_2 responseInfo;
                if (remote != null) {
                    try {
                        responseInfo = remote.s();
                    } catch (RemoteException e) {
                        g0_2.l("#007 Could not call remote method.", e);
                        responseInfo = null;
                    }
                } else {
                    responseInfo = null;
                }
                client.c.C(responseInfo);
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.d();
                    }
                    return;
                }
            // Kinds 0 to 3 only reset their flag and log; unlike in b() and w(), owner is not
            // notified.
            case 0:
                io1.M = false;
                io1.D("native_log_internal", "loaded", (String) this.key);
                Log.d("native_log_internal", "onAdLoaded native Ad");
                return;
            case 1:
                io1.M = false;
                io1.D("native_log_internal", "loaded", (String) this.key);
                Log.d("native_log_internal", "onAdLoaded native Ad");
                return;
            case 2:
                io1.Q = false;
                io1.D("native_log", "loaded", (String) this.key);
                Log.d("native_log", "onAdLoaded native Ad");
                return;
            case 3:
                io1.Q = false;
                io1.D("native_log", "loaded", (String) this.key);
                Log.d("native_log", "onAdLoaded native Ad");
                return;
        }
    }

    @Override
    public final void e() {
        switch (this.kind) {
            // Like a(), only kind 4 reacts.
            default:
                return;
            case 4:
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.e();
                    }
                    return;
                }
        }
    }

    @Override
    public final void w() {
        switch (this.kind) {
            default:
                Object object = this.key;
                synchronized (object) {
                    m5.c_2 listener = (m5.c_2) delegate;
                    if (listener != null) {
                        listener.w();
                    }
                }
                break;
            // Fall-through pairs: 0 and 1 share one body, and 2 and 3 share the other.
            case 0:
            case 1:
                Log.d("native_log_internal", "onAdClicked native Ad");
                io1.D("native_log_internal", "clicked", (String) this.key);
                io1.M = false;
                ((mb.NativeAdCallback) this.owner).onAdClicked();
                break;
            case 2:
            case 3:
                Log.d("native_log", "onAdClicked native Ad");
                io1.D("native_log", "clicked", (String) this.key);
                io1.Q = false;
                ((mb.NativeAdCallback) this.owner).onAdClicked();
                break;
        }
    }
}
