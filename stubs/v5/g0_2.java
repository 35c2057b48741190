// Stand-in for Google Mobile Ads' client logger (not served here).
package v5;

import android.util.Log;

public final class g0_2 {
    public static void l(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
