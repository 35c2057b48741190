// Stand-in for the app's native-ad callback of its ads helper (the ads SDK is not served here).
package mb;

import m5.l_2;

public interface NativeAdCallback {
    void onAdFailed(l_2 loadAdError);

    void onAdClicked();
}
