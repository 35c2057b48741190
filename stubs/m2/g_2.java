// Stand-in for the ads SDK's broadcast multiplexer: receivers and their filters (not served here).
package m2;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class g_2 {
    public final Map<BroadcastReceiver, IntentFilter> x = new LinkedHashMap<>();
}
