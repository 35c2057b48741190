/*
 * Exercises the settings, PIN, sound, security-question, style gallery, zipper preview and
 * permission screens. Each screen is started through start(), which records its controller so
 * close() can shut every activity after the test. Screens hand off through started intents: a tap
 * on one screen is followed by nextActivity() or nextService(), and the intent returned is used to
 * start the next screen. Results are read back from GameState strings, the "pref" shared
 * preferences, drawable resource ids recorded by Robolectric, and shown dialogs.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import com.skydoves.powerspinner.PowerSpinnerView
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import livewallpaper.aod.screenlock.zipper.ui.ActivityAllStyle
import livewallpaper.aod.screenlock.zipper.ui.EnableFirstActivity
import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword
import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting
import livewallpaper.aod.screenlock.zipper.ui.FragmentSoundSelection
import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment
import livewallpaper.aod.screenlock.zipper.ui.ZipperThemePreviewActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import state.GameState
import utils.Analytics

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun close() = controllers.forEach { it.close() }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** A finger's tap: down and up on the view, then the posted click runs. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Both events go through dispatchTouchEvent at (1,1), with the up 50 ms after the down, so
        // the view's own touch handling decides whether a click follows.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored(key: String) = GameState.getString(app, key)
    /**
     * Each call removes the intent it returns, so a second call sees the next one started.
     */
    private fun nextActivity() = shadowOf(app).nextStartedActivity
    private fun nextService() = shadowOf(app).nextStartedService
    /**
     * The comparison uses the resource id the drawable was created from, not its pixels.
     */
    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    @Test
    fun settingsSwitchesStoreSoundVibrationAndPassword() {
        // A stored PIN lets the password switch turn the password on directly.
        GameState.saveString(app, "pass", "1234")
        val s = start(FragmentSetting::class.java)
        val b = s.binding!!
        // Each switch stores "1" under its own key.
        tap(b.soundSwitch)
        assertEquals("1", stored("SoActivePref"))
        tap(b.vibrationSwitch)
        assertEquals("1", stored("VibratActivePref"))
        tap(b.firstToggle)
        assertEquals("1", stored("PasswordSet "))
        // Turning the password off stores "0" and clears the PIN to an empty string, not null.
        tap(b.firstToggle)
        assertEquals("0", stored("PasswordSet "))
        assertEquals("", stored("pass"))
    }

    @Test
    fun passwordSwitchWithoutPinOpensPinScreen() {
        val s = start(FragmentSetting::class.java)
        // Without a PIN, the switch stays off, nothing is stored under the password key, and the
        // PIN screen is started instead.
        tap(s.binding!!.firstToggle)
        assertFalse(s.binding!!.firstToggle.isChecked)
        assertNull(stored("PasswordSet "))
        assertEquals(FragmentApplyPassword::class.java.name, nextActivity().component!!.className)
    }

    @Test
    fun speedDialogStoresSeekBarValue() {
        // The speed is saved as the string "350" but read back with getInt, and the dialog's seek
        // bar starts from it.
        GameState.saveString(app, "SpeedActivePref", "350")
        val s = start(FragmentSetting::class.java)
        tap(s.binding!!.speedRow)
        // The test reaches the speed dialog through Analytics.activeDialog, which the row's tap
        // must have set.
        val dialog = Analytics.activeDialog!!
        val seek = dialog.findViewById<SeekBar>(R.id.seekBar)
        assertEquals(350, seek.progress)
        seek.progress = 600
        tap(dialog.findViewById(R.id.done))
        // Done stores the seek bar's progress and dismisses the dialog.
        assertEquals(600, GameState.getInt(app, "SpeedActivePref"))
        assertFalse(dialog.isShowing)
    }

    private fun keys(p: FragmentApplyPassword, digits: String) = digits.forEach { d ->
        val b = p.binding!!
        // d - '0' turns each digit character into an index into the key list, so '7' taps
        // goldNum7; a non-digit character would fall outside the list.
        tap(listOf(b.goldNum0, b.goldNum1, b.goldNum2, b.goldNum3, b.goldNum4, b.goldNum5, b.goldNum6, b.goldNum7, b.goldNum8, b.goldNum9)[d - '0'])
    }

    @Test
    fun pinTypedTwiceIsStored() {
        val p = start(FragmentApplyPassword::class.java)
        keys(p, "5096")
        // After four digits, the prompt asks for the PIN a second time.
        assertEquals(p.getString(R.string.enter_your_pin_code_again), p.binding!!.goldPasswordId.text)
        keys(p, "5096")
        // A matching second entry stores the PIN and PasswordSet "1", then finishes the screen.
        assertEquals("1", stored("PasswordSet "))
        assertEquals("5096", stored("pass"))
        assertTrue(p.isFinishing)
    }

    @Test
    fun pinMismatchStartsOver() {
        val p = start(FragmentApplyPassword::class.java)
        keys(p, "1234")
        // A mismatching second entry stores nothing, keeps the screen open and resets the prompt
        // to set_password; a fresh matching pair is accepted afterwards.
        keys(p, "1243")
        assertNull(stored("pass"))
        assertFalse(p.isFinishing)
        assertEquals(p.getString(R.string.set_password), p.binding!!.goldPasswordId.text)
        keys(p, "7788")
        keys(p, "7788")
        assertEquals("7788", stored("pass"))
    }

    @Test
    fun deleteDropsTheLastDigit() {
        val p = start(FragmentApplyPassword::class.java)
        keys(p, "27")
        // Deleting the 7 leaves "2", so the first dot stays filled and the second empties.
        tap(p.binding!!.goldBackBtn)
        assertEquals("2", p.currentInput)
        assertEquals(R.drawable.gold_fill_dot, resId(p.binding!!.dotGold1))
        assertEquals(R.drawable.gold_unfill_dot, resId(p.binding!!.goldDot2))
        tap(p.binding!!.goldBackBtn)
        // The third delete, made with the input already empty, must leave it empty.
        tap(p.binding!!.goldBackBtn)
        assertEquals("", p.currentInput)
        assertEquals(R.drawable.gold_unfill_dot, resId(p.binding!!.dotGold1))
        tap(p.binding!!.toolbar.settingsButton)
        assertTrue(p.isFinishing)
    }

    @Test
    fun soundTapPlaysAndStoresSound() {
        // Robolectric's MediaPlayer needs media info to play; a 300 ms clip with no preparation
        // delay starts at once and ends inside the 400 ms idled below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        tap(start(FragmentSetting::class.java).binding!!.soundRow)
        // Tapping the sound row started the selection screen; its intent is used to start it here.
        val s = start(FragmentSoundSelection::class.java, nextActivity())
        tap(s.findViewById<LinearLayout>(R.id.soundList).getChildAt(2))
        // The sound choice is stored as an int under ZIPPER_SOUND in the "pref" preferences, not
        // through GameState.
        assertEquals(2, app.getSharedPreferences("pref", 0).getInt("ZIPPER_SOUND", -1))
        assertTrue(s.mediaPlayer!!.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        // Once the clip has ended, the screen drops its player.
        assertNull(s.mediaPlayer)
        tap(s.findViewById(R.id.backButton))
        assertTrue(s.isFinishing)
    }

    @Test
    fun securityQuestionIsKept() {
        tap(start(FragmentSetting::class.java).binding!!.securityQuestionRow)
        val q = start(SecurityQuestionFragment::class.java, nextActivity())
        q.findViewById<PowerSpinnerView>(R.id.questionSpinner).selectItemByIndex(1)
        // Idling lets the spinner's selection handling run before the save button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        q.findViewById<EditText>(R.id.answerInput).setText("Rome")
        tap(q.findViewById(R.id.saveButton))
        // The question is stored as the text of array item 1, not as its index.
        assertEquals(app.resources.getStringArray(R.array.security_questions)[1], stored("SecurityQuestion"))
        assertEquals("Rome", stored("SecurityAnswer"))
        assertTrue(q.isFinishing)
    }

    private fun gallery(style: Int) = start(ActivityAllStyle::class.java,
        Intent(app, ActivityAllStyle::class.java).putExtra("style select", app.getString(style)))

    /**
     * getChildAt reads laid-out children, so i matches the adapter position only while the list is
     * unscrolled.
     */
    private fun item(a: ActivityAllStyle, i: Int) = a.findViewById<RecyclerView>(R.id.styleList).getChildAt(i)

    @Test
    fun galleryStoresChoiceAndStartsLock() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = gallery(R.string.row_style)
        // With the overlay permission granted, tapping item 2 stores "2" under "row", marks it
        // selected, and starts the lock service.
        tap(item(a, 2))
        assertEquals("2", stored("row"))
        assertEquals(2, a.adapter!!.selectedPosition)
        assertEquals(LockScreenService::class.java.name, nextService().component!!.className)
    }

    @Test
    fun galleryWithoutOverlayPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        val a = gallery(R.string.wallpapers)
        tap(item(a, 1))
        // Without the permission, nothing is stored and a dialog asks first; its OK opens the
        // overlay permission settings.
        assertNull(stored("SelectedWallpaper"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.buttonOk))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity().action)
    }

    @Test
    fun zipperPreviewShowsStoredZipperAndApplies() {
        GameState.saveString(app, "zipper", "3")
        val a = gallery(R.string.zipperStyle)
        tap(a.findViewById(R.id.previewButton))
        val p = start(ZipperThemePreviewActivity::class.java, nextActivity())
        // A stored "3" must show R.drawable.zipper_4 in the preview started from the gallery.
        assertEquals(R.drawable.zipper_4, resId(p.binding!!.zipperImage))
        tap(p.binding!!.previewButton)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(p.binding!!.applyButton)
        assertTrue(p.isFinishing)
    }

    @Test
    fun enableScreenShowsAndOpensOverlaySetting() {
        val e = start(EnableFirstActivity::class.java)
        // No overlay permission is granted in this test, so the status text reads
        // enable_not_granted.
        assertEquals(e.getString(R.string.enable_not_granted), e.findViewById<TextView>(R.id.overlayStatus).text)
        tap(e.findViewById(R.id.overlayButton))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity().action)
        tap(e.findViewById(R.id.notificationButton))
        // The notification button must request POST_NOTIFICATIONS at runtime; the shadow records
        // the request instead of prompting.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(e).lastRequestedPermission.requestedPermissions[0])
        tap(e.findViewById(R.id.backButton))
        assertTrue(e.isFinishing)
    }
}
