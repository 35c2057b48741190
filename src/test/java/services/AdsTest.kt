/*
 * Tests the app-open ad holder and the AdListenerWrapper forms without any ad really loading.
 * AdOpenApp is checked for what a process start leaves behind and for when onStart shows a held
 * ad. AdListenerWrapper is checked both when built from an id, an activity, a callback and a
 * number, and when built from a client that forwards to a delegate. Values that tests set on io1
 * and Analytics.appOpenEnabled are global and outlive a test, so tearDown puts them back to false.
 */
package services

import ads.AdListenerWrapper
import android.app.Activity
import android.os.Looper
import android.os.RemoteException
import androidx.startup.InitializationProvider
import com.google.android.gms.internal.ads.io1
import com.google.android.gms.internal.ads.sb_2
import livewallpaper.aod.screenlock.zipper.AdOpenApp
import livewallpaper.aod.screenlock.zipper.MyApplication
import m5.FullScreenContentCallback
import m5.l_2
import mb.NativeAdCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import t5.f2_2
import t5.j0_2
import t5.y1_2
import utils.Analytics
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private var controller: ActivityController<Activity>? = null
    private val failures = mutableListOf<String?>()
    /**
     * Gathers, in order, the c value of each error the callback receives, plus "clicked" for
     * clicks, so one list shows everything the callback saw.
     */
    private val callback = object : NativeAdCallback {
        override fun onAdFailed(loadAdError: l_2) { failures += loadAdError.c }
        override fun onAdClicked() { failures += "clicked" }
    }

    @After
    fun tearDown() {
        controller?.close()
        io1.M = false
        io1.Q = false
        Analytics.appOpenEnabled = false
    }

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun app() = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun appOpenLoadOnForegroundFailsAndLeavesNoAd() {
        // setupContentProvider registers the provider under this authority and calls its onCreate,
        // which runs the app's androidx startup initializers before AdOpenApp is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java,
            "com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.androidx-startup")
        // With an empty id, AdOpenApp must use the fallback id checked below.
        val adOpenApp = AdOpenApp(app(), "")
        activity()
        idle()
        // the process start asked for an ad (with the fallback id), and the failed load left none
        assertEquals("ca-app-pub-3940256099942544/3419835294", adOpenApp.adUnitId)
        // A load was requested, since a callback is held, yet no ad was kept.
        assertNotNull(adOpenApp.loadCallback)
        assertNull(adOpenApp.appOpenAd)
        assertFalse(adOpenApp.isAdAvailable())
    }

    @Test
    fun appOpenAdIsShownOnlyWhenFreshAndEnabled() {
        val adOpenApp = AdOpenApp(app(), "id")
        val shown = mutableListOf<Activity>()
        var contentCallback: FullScreenContentCallback? = null
        // The held ad only records what it is given, so no ad is really shown.
        adOpenApp.appOpenAd = object : sb_2() {
            override fun show(activity: Activity) { shown += activity }
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { contentCallback = callback }
        }
        adOpenApp.currentActivity = activity()
        // An ad loaded 14,400,001 ms ago must count as unavailable even though one is held.
        adOpenApp.loadTime = Date().time - 14_400_001
        assertFalse(adOpenApp.isAdAvailable())

        adOpenApp.loadTime = Date().time
        // A fresh ad is still not shown while appOpenEnabled is false.
        adOpenApp.onStart()
        assertTrue(shown.isEmpty())

        Analytics.appOpenEnabled = true
        // Once enabled, onStart shows the ad once on the current activity and hands it a content
        // callback.
        adOpenApp.onStart()
        assertEquals(listOf(adOpenApp.currentActivity), shown)
        assertNotNull(contentCallback)
    }

    @Test
    fun failedNativeLoadClearsItsFlagAndCallsBack() {
        io1.M = true
        // Starting from io1.M true, b must set it back to false and pass the c value on to the
        // callback.
        AdListenerWrapper("native-id", activity(), callback, 1).b(l_2("No fill"))
        assertFalse(io1.M)
        assertEquals(listOf("No fill"), failures)
    }

    @Test
    fun impressionDropsTheShownAdAndLoadsTheNext() {
        val activity = activity()
        io1.R = Any()
        io1.Q = true
        // With io1.R set and io1.Q true, c must clear R; Q stays true until idling lets the next
        // load finish.
        AdListenerWrapper("screen-id", activity, callback, 3).c()
        assertNull(io1.R)
        // the next load is under way, and it fails like every load here
        assertTrue(io1.Q)
        idle()
        assertFalse(io1.Q)
    }

    /**
     * Turns each callback into a label, so the order of forwarded calls can be checked.
     */
    private class Recorder : m5.c_2() {
        val events = mutableListOf<String?>()
        override fun a() { events += "closed" }
        override fun b(loadAdError: l_2) { events += loadAdError.c }
        override fun c() { events += "impression" }
        override fun d() { events += "loaded" }
        override fun e() { events += "opened" }
        override fun w() { events += "clicked" }
    }

    @Test
    fun forwardingFormForwardsToItsDelegate() {
        val info = object : y1_2 {}
        // The client's i returns a bare info object, which lets the test see whether the wrapper
        // copies it into client.c.info.
        val client = f2_2().apply { i = j0_2 { info } }
        val wrapper = AdListenerWrapper(client)
        wrapper.d()
        // no delegate yet: the event is dropped, but the response info is handed over
        assertSame(info, client.c.info)

        val recorder = Recorder()
        wrapper.delegate = recorder
        wrapper.d(); wrapper.b(l_2("No fill")); wrapper.c(); wrapper.a(); wrapper.e(); wrapper.w()
        // With a delegate set, each call reaches the delegate exactly once, in call order.
        assertEquals(listOf("loaded", "No fill", "impression", "closed", "opened", "clicked"), recorder.events)
    }

    @Test
    fun remoteFailureStillReportsTheFailedLoad() {
        // Here the client's i throws RemoteException, yet b must still reach the delegate and
        // leave client.c.info null.
        val client = f2_2().apply { i = j0_2 { throw RemoteException() } }
        client.c.info = object : y1_2 {}
        val recorder = Recorder()
        AdListenerWrapper(client).apply { delegate = recorder }.b(l_2("No fill"))
        assertNull(client.c.info)
        assertEquals(listOf("No fill"), recorder.events)
    }
}
