// Stand-in for an ads-SDK broadcast handler taking an event code (not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class cb_2 {
    public void c(int event) {
        Log.d("cb_2", "event " + event);
    }
}
