/*
 * Checks that the splash screen's Remote Config fetch copies the fetched values into the static
 * Analytics fields, and that a failed fetch leaves them unchanged. Analytics holds process-wide
 * static state, so reset zeroes it before each test and tearDown closes the activity.
 */
package services

import android.os.Looper
import app.handlers.RemoteConfigFetchListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import livewallpaper.aod.screenlock.zipper.MainActivity
import livewallpaper.aod.screenlock.zipper.ui.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import utils.Analytics

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun reset() {
        Analytics.interCounter = 0
        Analytics.frequencyCounter = 0
        Analytics.interMainId = ""
        Analytics.nativeScreenId = ""
        Analytics.bannerScreenId = ""
    }

    @After
    fun tearDown() {
        controller?.close()
    }

    @Test
    fun splashFetchCopiesRemoteValuesIntoAnalytics() {
        // setup brings the activity to resumed, but the fetch and its completion listeners are
        // posted to the main looper, so idle must run them before the fields are read.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the values of stubs/.../remote_config_defaults.properties
        assertEquals(3, Analytics.interCounter)
        assertEquals(2, Analytics.frequencyCounter)
        assertEquals("ca-app-pub-3940256099942544/1033173712", Analytics.interMainId)
        assertEquals("ca-app-pub-3940256099942544/2247696110", Analytics.nativeScreenId)
        assertEquals("ca-app-pub-3940256099942544/6300978111", Analytics.bannerScreenId)
    }

    @Test
    fun failedFetchChangesNothing() {
        // A Task finished unsuccessfully with no result; the listener is called directly, not
        // through addOnCompleteListener, so no looper idle is needed.
        val failed = Task<Boolean>().apply { finish(false, null) }
        RemoteConfigFetchListener(SplashFragment(), FirebaseRemoteConfig.getInstance()).onComplete(failed)
        assertEquals(0, Analytics.interCounter)
        assertEquals("", Analytics.interMainId)
    }
}
