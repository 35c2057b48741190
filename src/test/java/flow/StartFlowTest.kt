/*
 * Drives MainActivity under Robolectric through the start flow: splash, loading, intro, language
 * choice, main menu, the lock switch and the exit screen. Time moves by idling the paused main
 * looper, and the current screen is read from the NavHostFragment's controller. First-run state is
 * arranged beforehand through "pref" flags, the notification permission and the overlay setting.
 * close() resets the static values that would otherwise carry into the next test.
 */
package flow

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import livewallpaper.aod.screenlock.zipper.MainActivity
import livewallpaper.aod.screenlock.zipper.service.LiveService
import livewallpaper.aod.screenlock.zipper.ui.EnableFirstActivity
import livewallpaper.aod.screenlock.zipper.ui.LanguageFragment
import livewallpaper.aod.screenlock.zipper.ui.MainAppFragment
import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import prefs.Prefs
import state.GameState
import utils.Analytics

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * This is the same application the activity uses, so prefs written here are the ones the app
     * reads.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // The ?. chain skips teardown when a test never launched an activity.
        controller?.pause()?.stop()?.destroy()
        // Analytics is a singleton object, so a test that clears enabled would otherwise change
        // later tests.
        Analytics.enabled = true
        ShadowSettings.setCanDrawOverlays(false)
    }

    private fun launch(): MainActivity {
        // setup() runs create, start, post-create, resume and visible, so the first screen is
        // shown on return.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    /**
     * Runs the main-looper tasks due within the given seconds, moving the clock forward; the
     * splash and loading delays are crossed this way.
     */
    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)

    private fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the host's child manager is the screen currently shown.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // One idle second lets navigation and any work posted by the click finish.
        idle(1)
    }

    /** Launches, waits out splash (6 s) and loading (3 s), then presses Next. */
    private fun throughLoading(): MainActivity {
        val activity = launch()
        // Six seconds reach loading and three more show Next; afterLoading does the same with a
        // single idle(9).
        idle(6)
        idle(3)
        click(activity, R.id.next)
        return activity
    }

    private fun toMainMenu(): MainActivity {
        // Both flags skip intro and language. The granted notification permission keeps the lock
        // switch from going to the enable screen.
        Prefs.setFlag(app, "is_Intro")
        Prefs.setFlag(app, "is_First")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = throughLoading()
        assertEquals(R.id.myMainMenuFragment, nav(activity).currentDestination?.id)
        // Cleared so that later checks see only activities started by the action under test.
        shadowOf(app).clearNextStartedActivities()
        return activity
    }

    @Test
    fun splashStoresFirstLaunchDefaultsAndMovesToLoadingAfterSixSeconds() {
        val activity = launch()
        idle(5)
        assertEquals(R.id.SplashFragment, nav(activity).currentDestination?.id)
        // Splash stores its defaults before leaving; the speed 350 is stored as a string and read
        // back through getInt.
        assertEquals(1, GameState.getInt(app, "firstTime"))
        assertEquals(350, GameState.getInt(app, "SpeedActivePref"))
        // The sixth second moves the flow on to loading.
        idle(1)
        assertEquals(R.id.myLoadingFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun loadingShowsNextAfterThreeSecondsAndNextOpensIntroOnFirstRun() {
        val activity = launch()
        idle(6)
        val next = activity.findViewById<TextView>(R.id.next)
        assertEquals(View.INVISIBLE, next.visibility)
        idle(3)
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.animationView).visibility)
        click(activity, R.id.next)
        assertEquals(R.id.IntoScreenFragment, nav(activity).currentDestination?.id)
    }

    private fun afterLoading(): Int? {
        val activity = launch()
        idle(9)
        click(activity, R.id.next)
        val destination = nav(activity).currentDestination?.id
        // When the flow lands on language, that screen must know it came from the start flow.
        if (destination == R.id.LanguageFragment) assertTrue((screen(activity) as LanguageFragment).fromSplash)
        return destination
    }

    @Test
    fun loadingGoesToLanguageWhenIntroSeen() {
        Prefs.setFlag(app, "is_Intro")
        assertEquals(R.id.LanguageFragment, afterLoading())
    }

    @Test
    fun loadingGoesToLanguageWhenIntroDisabled() {
        // With enabled cleared the intro is skipped even though is_Intro is unset.
        Analytics.enabled = false
        assertEquals(R.id.LanguageFragment, afterLoading())
    }

    @Test
    fun loadingGoesToMainMenuOnceLanguageChosen() {
        Prefs.setFlag(app, "is_Intro")
        Prefs.setFlag(app, "is_First")
        assertEquals(R.id.myMainMenuFragment, afterLoading())
    }

    @Test
    fun introNextMovesPageByPageThenToLanguage() {
        val activity = throughLoading()
        // Two presses page through the intro and stay on it; the third leaves for language and
        // sets is_Intro.
        click(activity, R.id.nextApp)
        click(activity, R.id.nextApp)
        assertEquals(R.id.IntoScreenFragment, nav(activity).currentDestination?.id)
        click(activity, R.id.nextApp)
        assertEquals(R.id.LanguageFragment, nav(activity).currentDestination?.id)
        assertTrue(Prefs.getFlag(app, "is_Intro"))
    }

    @Test
    fun languagePickIsStoredAppliedAndLeadsToMainMenu() {
        Prefs.setFlag(app, "is_Intro")
        val activity = throughLoading()
        // Back is refused on the first-run language screen.
        click(activity, R.id.back_btn)
        assertEquals(R.id.LanguageFragment, nav(activity).currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.conversation_detail)
        // The item at adapter position 1 is the one the assertions below expect to store "es".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(activity, R.id.forward_btn)
        assertEquals(R.id.myMainMenuFragment, nav(activity).currentDestination?.id)
        // The default "en" makes a missing write fail this check.
        assertEquals("es", Prefs.getString(app, "language_code", "en"))
        assertTrue(Prefs.getFlag(app, "is_First"))
        // The running configuration must already carry the chosen locale.
        assertEquals("es", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun languageFromMenuGoesBackOrStoresAndRecreates() {
        val activity = toMainMenu()
        click(activity, R.id.languageItem)
        // Opened from the drawer, the language screen is not in start-flow mode, so back returns
        // to the menu.
        assertFalse((screen(activity) as LanguageFragment).fromSplash)
        click(activity, R.id.back_btn)
        assertEquals(R.id.myMainMenuFragment, nav(activity).currentDestination?.id)
        click(activity, R.id.languageItem)
        activity.findViewById<RecyclerView>(R.id.conversation_detail).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(activity, R.id.forward_btn)
        assertEquals("es", Prefs.getString(app, "language_code", "en"))
        // Storing a language from the menu recreates the activity, which finishes or destroys this
        // instance.
        assertTrue(activity.isFinishing || activity.isDestroyed)
    }

    @Test
    fun drawerItemOpensItsScreen() {
        val activity = toMainMenu()
        click(activity, R.id.securityItem)
        // Only the started component's class name is checked, against the SecurityQuestionFragment
        // class name.
        assertEquals(SecurityQuestionFragment::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun pressLockSwitch(activity: MainActivity) {
        val toggle = (screen(activity) as MainAppFragment).binding!!.settingsButton.toggle
        // The switch is held pressed only for the click and released after, as in a real tap.
        toggle.isPressed = true
        toggle.performClick()
        toggle.isPressed = false
        idle(1)
    }

    @Test
    fun lockSwitchWithoutPermissionsOpensEnableScreen() {
        Prefs.setFlag(app, "is_Intro")
        Prefs.setFlag(app, "is_First")
        val activity = throughLoading()
        shadowOf(app).clearNextStartedActivities()
        pressLockSwitch(activity)
        assertEquals(EnableFirstActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Without the notification permission the switch stays off and no "active" value is
        // written.
        assertFalse((screen(activity) as MainAppFragment).binding!!.settingsButton.toggle.isChecked)
        assertNull(GameState.getString(app, "active"))
    }

    @Test
    fun lockSwitchWithoutOverlayAsksForIt() {
        val activity = toMainMenu()
        pressLockSwitch(activity)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        val binding = (screen(activity) as MainAppFragment).binding!!
        // While the overlay is refused, both the content switch and the drawer-panel switch stay
        // off.
        assertFalse(binding.settingsButton.toggle.isChecked || binding.titleView.toggle.isChecked)
        assertNull(GameState.getString(app, "active"))
    }

    @Test
    fun lockSwitchOnStoresActiveAndStartsServiceThenOffAsksFirst() {
        // Allowing the overlay, on top of the flags and permission from toMainMenu, lets the
        // switch turn the lock on.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = toMainMenu()
        pressLockSwitch(activity)
        assertEquals("1", GameState.getString(app, "active"))
        // The lock service is actually started, not only recorded as active.
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val binding = (screen(activity) as MainAppFragment).binding!!
        // The drawer-panel switch follows the content switch.
        assertTrue(binding.titleView.toggle.isChecked)

        pressLockSwitch(activity)
        // Turning the lock off writes "0" before the dialog is answered, yet the content switch
        // still reads checked until Yes.
        assertEquals("0", GameState.getString(app, "active"))
        assertTrue(binding.settingsButton.toggle.isChecked)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        // After Yes, both switches read off.
        assertFalse(binding.settingsButton.toggle.isChecked || binding.titleView.toggle.isChecked)
    }

    @Test
    fun backOpensExitScreenWhereCancelReturnsAndYesFinishes() {
        val activity = toMainMenu()
        // Back on the main menu opens the exit screen instead of leaving the app.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(R.id.FragmentExitScreen, nav(activity).currentDestination?.id)
        click(activity, R.id.cancelBtn)
        // Cancel returns to the menu.
        assertEquals(R.id.myMainMenuFragment, nav(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        click(activity, R.id.yesBtn)
        // Yes finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
