package lib

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.handlers.showTwoInterAd
import com.google.android.gms.internal.ads.io1
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import utils.Analytics

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun close() {
        controller?.close()
    }

    private fun fragment(): Fragment {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        controller = c
        c.get().setTheme(R.style.AppTheme)
        val fragment = Fragment()
        c.setup().get().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        return fragment
    }

    private fun click(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun interstitialHelperRunsTheActionWhenNoAdFills() {
        val activity = fragment().requireActivity()
        val ads = io1.q(activity)!!
        var done = 0
        showTwoInterAd(ads, activity, true, true, "id", "id", "main_menu", ConstraintLayout(activity)) { done++ }
        showTwoInterAd(ads, activity, false, false, "id", "id", "main_menu", ConstraintLayout(activity)) { done++ }
        assertEquals(2, done)
    }

    @Test
    fun confirmDialogYesRunsFirstActionNoTheSecond() {
        val fragment = fragment()
        val ran = mutableListOf<String>()
        Analytics.showConfirmDialog(fragment, { ran += "yes" }, { ran += "no" })
        click(DialogInterface.BUTTON_POSITIVE)
        Analytics.showConfirmDialog(fragment, { ran += "yes" }, { ran += "no" })
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("yes", "no"), ran)
    }

    @Test
    fun backPressRunsTheBlockAndLocaleApplies() {
        val fragment = fragment()
        var backs = 0
        Analytics.handleBackPress(fragment) { backs++ }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)
        Analytics.setLocale(fragment, "fr")
        assertEquals("fr", fragment.resources.configuration.locales[0].language)
    }
}
