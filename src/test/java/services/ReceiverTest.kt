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
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import x6.p2_2

@RunWith(RobolectricTestRunner::class)
class ReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun receive(kind: Int, target: Any, intent: Intent?) = MultiplexReceiver(kind, target).onReceive(context, intent)

    @Test
    fun eachKindHandsTheBroadcastToItsTarget() {
        val handler0 = c0_2()
        receive(0, handler0, null)
        assertEquals(1, handler0.handled)

        val tracker = h3.c_2()
        receive(1, tracker, null)
        assertNull(tracker.lastIntent)
        val intent = Intent(Intent.ACTION_BATTERY_LOW)
        receive(1, tracker, intent)
        assertSame(intent, tracker.lastIntent)

        assertThrows(IllegalStateException::class.java) { receive(3, "target", intent) }

        val handler6 = v9_2()
        receive(6, handler6, intent)
        assertEquals(1, handler6.handled)

        val handler7 = cb_2()
        receive(7, handler7, intent)
        assertEquals(3, handler7.lastEvent)
    }

    @Test
    fun registryHandsTheBroadcastToMatchingReceivers() {
        val got = mutableListOf<String>()
        fun receiver(name: String) = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { got += name + " " + i?.action }
        }
        val registry = m2.g_2()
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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.e)
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.e)
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tracker.e)
    }

    @Test
    fun networkObserverGetsTheConnectivityManagersType() {
        val observer = gs0()
        val told = mutableListOf<Int>()
        observer.listeners += gs0.Listener { told += it }
        val changed = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        // Robolectric's default active network: connected mobile, subtype EDGE
        receive(8, observer, changed)
        assertEquals(3, observer.networkType)

        val manager = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(null)
        receive(8, observer, changed)
        assertEquals(1, observer.networkType)
        assertEquals(listOf(3, 1), told)
    }

    @Test
    fun measurementLogsAndSchedulesTriggers() {
        val service = p2_2()
        MultiplexReceiver(service).onReceive(context, null)
        assertEquals("App receiver called with null intent", service.B.C.last)
        MultiplexReceiver(service).onReceive(context, Intent("other"))
        assertEquals("App receiver called with unknown action", service.B.C.last)

        MultiplexReceiver(service).onReceive(context, Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"))
        assertEquals("App receiver notified triggers are available", service.B.H.last)
        assertEquals(0, service.triggersHandled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, service.triggersHandled)
    }
}
