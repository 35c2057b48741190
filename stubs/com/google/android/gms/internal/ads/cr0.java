// Stand-in for the ads SDK's bundled ExoPlayer display-info callback (5G detection) (not served here).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class cr0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final gs0 observer;

    public cr0(gs0 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // 10: 5G non-standalone, else 4G
        gs0.d(nsa ? 10 : 5, observer);
    }
}
