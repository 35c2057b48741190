/*
 * Process-wide values live as plain mutable fields that Java reads and writes directly. The
 * helpers each take the context, activity or fragment they act on and cover several jobs: logging,
 * locale switching, toasts, the rate, share and confirm dialogs, back handling and click binding.
 */
package utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.util.Locale
import receiver.ReceiverListener

/**
 * The app's flags and ad ids (remote config fills the ids and counters) and its small UI helpers.
 */
object Analytics {
    // The intro shows on a first run only while this is set.
    @JvmField var enabled = true
    @JvmField var listener: ReceiverListener? = null
    @JvmField var activeDialog: Dialog? = null

    @JvmField var appOpenEnabled = false
    @JvmField var interAdFlag = true
    @JvmField var settingAdEnabled = true
    @JvmField var previewAdEnabled = true
    @JvmField var languageAdEnabled = true
    @JvmField var securityQuestionAdEnabled = true
    @JvmField var styleAdEnabled = true
    @JvmField var enableScreenAdEnabled = true

    @JvmField var nativeAdId = ""
    @JvmField var adUnitId = ""
    @JvmField var adUnitIdBackup = ""
    @JvmField var interstitialAdId = ""
    @JvmField var interMainId = ""
    @JvmField var nativeScreenId = ""
    @JvmField var bannerScreenId = ""
    @JvmField var interCounter = 0
    @JvmField var frequencyCounter = 0

    @JvmStatic
    fun logEvent(name: String, text: String) {
        Log.d(name, text)
    }

    @JvmStatic
    fun setLocale(fragment: Fragment, code: String) {
        val locale = Locale(code)
        // Locale.setDefault changes the JVM default for all later formatting, not only this
        // fragment's resources.
        Locale.setDefault(locale)
        val resources = fragment.requireContext().resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // updateConfiguration changes the shared Resources of the fragment's context in place.
        // Views already inflated keep their old text until they are recreated.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showDialog(activity: Activity?, onRate: () -> Unit) {
        // A null activity, such as one from a detached fragment, skips the dialog without any
        // message.
        if (activity != null) showRateDialog(activity, onRate)
    }

    @JvmStatic
    fun showRateDialog(activity: Activity, onRate: () -> Any?) {
        AlertDialog.Builder(activity)
            .setTitle("Rate us")
            .setMessage("Enjoying the app? Please rate it.")
            .setPositiveButton("Rate") { _, _ ->
                // The app's store page; with no app to open it, rating is skipped.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // onRate runs after the store attempt whether or not an app could open the page.
                onRate()
            }
            .setNegativeButton("Later", null)
            .show()
    }

    @JvmStatic
    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        // No new-task flag is added, so the context passed in is expected to be an activity.
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /** Asks before the lock is turned off: yes runs [onYes], no runs [onNo]. */
    @JvmStatic
    fun showConfirmDialog(fragment: Fragment, onYes: () -> Any?, onNo: () -> Any?) {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it. It closes
        // only through Yes or No, and each runs its callback.
        AlertDialog.Builder(fragment.requireContext())
            .setMessage("Do you want to turn off the lock screen?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> onYes() }
            .setNegativeButton("No") { _, _ -> onNo() }
            .show()
    }

    @JvmStatic
    fun handleBackPress(fragment: Fragment, block: () -> Unit) {
        // Before the fragment's view exists, its view lifecycle owner cannot be read, so the
        // fragment itself owns the callback then. With the view owner, the callback is removed
        // when the view is destroyed.
        val owner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        // Enabled from the start, this callback takes back presses ahead of callbacks added
        // earlier until its owner is destroyed.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                block()
            }
        })
    }

    @JvmStatic
    fun bindClick(view: View, block: () -> Unit) {
        view.setOnClickListener { block() }
    }
}
