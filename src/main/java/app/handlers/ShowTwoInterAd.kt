package app.handlers

import android.app.Activity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.ads.io1

/**
 * Shows the interstitial when a flag is on and an ad is ready, then runs [onDone]; otherwise runs
 * [onDone] at once, so the screen's action always happens.
 */
fun showTwoInterAd(
    adManager: io1, activity: Activity,
    enabled: Boolean, enabled2: Boolean,
    adId: String, adId2: String,
    tag: String, layout: ConstraintLayout,
    onDone: () -> Any?
) {
    if ((enabled || enabled2) && adManager.isAdReady()) {
        Log.d(tag, "showing interstitial " + adId.ifEmpty { adId2 })
        adManager.showInterstitial(activity) { onDone() }
    } else {
        onDone()
    }
}
