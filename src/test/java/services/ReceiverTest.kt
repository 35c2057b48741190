/*
 * Drives MultiplexReceiver, built from a kind number and a target, and checks which target method
 * each tested kind calls. Most tests call onReceive directly through receive.
 * userPresentTrackerFlips instead registers the receiver and sends broadcasts, which Robolectric
 * delivers only when the main looper is idled. The measurement test also idles the looper, to run
 * a step the receiver posts.
 */
package services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import app.receiver.MultiplexReceiver
import app.receiver.c0_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.gs0
import com.google.android.gms.internal.ads.v9_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import x6.p2_2

@RunWith(RobolectricTestRunner::class)
class ReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh receiver for each delivery, with the kind first; the user-present test uses
     * the target-first constructor instead.
     */
    private fun receive(kind: Int, target: Any, intent: Intent?) = MultiplexReceiver(kind, target).onReceive(context, intent)

    @Test
    fun eachKindHandsTheBroadcastToItsTarget() {
        val got = mutableListOf<Any?>()
        receive(0, object : c0_2() { override fun h() { got += "h" } }, null)
        val tracker = object : h3.c_2() { override fun f(intent: Intent) { got += intent } }
        // With a null intent, kind 1 must record nothing: got holds the intent only once, from the
        // next call.
        receive(1, tracker, null)
        val intent = Intent(Intent.ACTION_BATTERY_LOW)
        receive(1, tracker, intent)
        // Kind 3 with a string target must throw IllegalStateException and add nothing to got.
        assertThrows(IllegalStateException::class.java) { receive(3, "target", intent) }
        receive(6, object : v9_2() { override fun d() { got += "d" } }, intent)
        receive(7, object : cb_2() { override fun c(event: Int) { got += event } }, intent)
        assertEquals(listOf("h", intent, "d", 3), got)
    }

    @Test
    fun registryHandsTheBroadcastToMatchingReceivers() {
        val got = mutableListOf<String>()
        fun receiver(name: String) = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { got += name + " " + i?.action }
        }
        val registry = m2.g_2()
        // x keeps its entries in insertion order; only the receiver whose filter matches
        // SCREEN_OFF may run, so got has one entry.
        registry.x[receiver("on")] = IntentFilter(Intent.ACTION_SCREEN_ON)
        registry.x[receiver("off")] = IntentFilter(Intent.ACTION_SCREEN_OFF)
        receive(4, registry, Intent(Intent.ACTION_SCREEN_OFF))
        assertEquals(listOf("off " + Intent.ACTION_SCREEN_OFF), got)
    }

    @Test
    fun userPresentTrackerFlips() {
        val tracker = v5.m0_2()
        val receiver = MultiplexReceiver(tracker, 5)
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT); addAction(Intent.ACTION_SCREEN_OFF); addAction(Intent.ACTION_SCREEN_ON)
        }, Context.RECEIVER_NOT_EXPORTED)
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // sendBroadcast only queues the delivery; idling the main looper runs onReceive before e
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.e)
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // SCREEN_ON must leave e as USER_PRESENT set it; only SCREEN_OFF clears it.
        assertTrue(tracker.e)
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tracker.e)
    }

    @Test
    fun networkObserverGetsTheConnectivityManagersType() {
        val observer = gs0()
        val changed = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        // Robolectric's default active network: connected mobile, subtype EDGE
        receive(8, observer, changed)
        assertEquals(3, observer.networkType)

        val manager = context.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the same broadcast must give 1 instead of 3.
        shadowOf(manager).setActiveNetworkInfo(null)
        receive(8, observer, changed)
        assertEquals(1, observer.networkType)
    }

    @Test
    fun measurementLogsAndSchedulesTriggers() {
        val receiver = MultiplexReceiver(p2_2())
        fun logged() = ShadowLog.getLogsForTag("FA").map { it.msg }
        receiver.onReceive(context, null)
        receiver.onReceive(context, Intent("other"))
        receiver.onReceive(context, Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"))
        // A null intent, an unknown action and TRIGGERS_AVAILABLE must each log one message at
        // once, in this order.
        assertEquals(listOf("App receiver called with null intent", "App receiver called with unknown action",
            "App receiver notified triggers are available"), logged())
        // the trigger registration is scheduled, not run at once
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Trigger URIs registered", logged().last())
    }
}
