// Stand-in for WorkManager's broadcast-receiver constraint tracker bundled with the ads SDK (not served here).
package h3;

import android.content.Intent;
import android.util.Log;

public class c_2 {
    public void f(Intent intent) {
        Log.d("c_2", "broadcast received: " + intent.getAction());
    }
}
