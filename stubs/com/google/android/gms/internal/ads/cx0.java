// Stand-in for the ads SDK's bundled ExoPlayer Util.SDK_INT (not served here).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class cx0 {
    public static final int a = Build.VERSION.SDK_INT;
}
