/*
 * Checks what several DispatchLambda cases return or do when invoked on a real object: a
 * data-store file guard, a navigation controller and inflater built for a host fragment, an
 * activity's view-model store, and a spinner dismissal. ProbeHost runs the controller case from
 * onAttach, so its result can later be compared with the host's own controller. activity() stores
 * its controller in a field, and close() releases it after each test; tests that never call
 * activity() leave the field null.
 */
package lib

import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.DispatchLambda
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import com.skydoves.powerspinner.PowerSpinnerView
import datastore.SingleProcessDataStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A host that runs dispatch case 6 as soon as it is attached, before its own controller exists. */
class ProbeHost : NavHostFragment() {
    /**
     * Stays null until the fragment is attached, so tests read it only after the add transaction
     * has committed and the looper has idled.
     */
    var built: NavHostController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If case 6 returns anything but a NavHostController, the cast throws while the fragment
        // is being attached.
        built = DispatchLambda(6, this).invoke() as NavHostController
        // The host registers the same keys for its own controller in onCreate.
        savedStateRegistry.unregisterSavedStateProvider("android-support-nav:fragment:navControllerState")
        savedStateRegistry.unregisterSavedStateProvider("android-support-nav:fragment:graphId")
    }
}

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun close() {
        controller?.close()
    }

    private fun activity(): FragmentActivity {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        controller = c
        // The theme is set before setup() runs onCreate, so views inflated during creation resolve
        // the app's theme attributes.
        c.get().setTheme(R.style.AppTheme)
        return c.setup().get()
    }

    @Test
    fun singleFileGuardRefusesSecondStoreOnSameFile() {
        // Each createTempFile call gives a distinct path, so the second store below reuses this
        // file and the third gets a new one.
        val file = File.createTempFile("store", ".pb")
        assertSame(file, DispatchLambda(3, SingleProcessDataStore<Any> { file }).invoke())
        // A second store over the same path must be refused with IllegalStateException;
        // runCatching keeps that throw from failing the test.
        val refused = runCatching { DispatchLambda(3, SingleProcessDataStore<Any> { file }).invoke() }
        assertTrue(refused.exceptionOrNull() is IllegalStateException)
        // A different file is still accepted after the refusal, so the guard refuses by path
        // rather than after the first store.
        val other = File.createTempFile("store", ".pb")
        assertSame(other, DispatchLambda(3, SingleProcessDataStore<Any> { other }).invoke())
    }

    @Test
    fun controllerAndInflaterComeBackWithGraphFromArguments() {
        val act = activity()
        // The graph id goes in under the argument key the host reads, and the test expects case 6
        // to build its graph from it as well.
        val host = ProbeHost().apply { arguments = bundleOf("android-support-nav:fragment:graphId" to R.xml.nav_graph) }
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // commitNow attaches the host synchronously, which runs onAttach; idling then runs any
        // posted work before built is read.
        shadowOf(Looper.getMainLooper()).idle()
        val built = host.built!!
        // The case-6 controller must be a separate instance from the one the host creates for
        // itself.
        assertNotSame(host.navController, built)
        assertSame(host, DispatchLambda(9, host).invoke())
        val start = R.id.SplashFragment
        assertEquals(R.id.nav_graph, built.graph.id)
        assertEquals(start, built.graph.startDestinationId)
        // Inflating nav_graph again through the case-5 inflater must give the same start
        // destination as the built graph.
        val inflater = DispatchLambda(5, built).invoke() as NavInflater
        assertEquals(start, inflater.inflate(R.xml.nav_graph).startDestinationId)
        // Case 4 must hand back the activity's own ViewModelStore instance.
        assertSame(act.viewModelStore, DispatchLambda(4, act).invoke())
    }

    @Test
    fun shownSpinnerCloses() {
        val act = activity()
        val spinner = PowerSpinnerView(act)
        act.setContentView(spinner)
        spinner.setItems(listOf("one", "two"))
        shadowOf(Looper.getMainLooper()).idle()
        spinner.show()
        assertTrue(spinner.isShowing)
        // PowerSpinner lets one show or dismiss through per debounce period on the real clock.
        Thread.sleep(spinner.debounceDuration + 50)
        // Case 7 must leave the spinner and its popup window both not showing.
        DispatchLambda(7, spinner).invoke()
        assertFalse(spinner.isShowing)
        assertFalse(spinner.spinnerWindow.isShowing)
    }
}
