// Stand-in for an ads-SDK object whose broadcast receiver calls a no-arg handler (not served here).
package app.receiver;

import android.util.Log;

public class c0_2 {
    public void h() {
        Log.d("c0_2", "broadcast handled");
    }
}
