// Stand-in for an ads-SDK broadcast handler with a no-arg callback (not served here).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class v9_2 {
    public void d() {
        Log.d("v9_2", "broadcast handled");
    }
}
