/*
 * Lists the overlay and notification permissions, each with a status text and a button that asks
 * for it while it is missing. onResume and the permission result both call showState, which sets
 * the status string and hides the button once access is granted. The screen therefore updates
 * whether the user returns from the overlay settings page or answers the notification dialog. Back
 * goes to DispatchLambda branch 11.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.dispatch.DispatchLambda
import app.receiver.BaseActivity
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import permissions.Permissions

/** Shows whether the permissions the lock needs are granted and asks for the missing ones. */
class EnableFirstActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_first)
        findViewById<View>(R.id.overlayButton).setOnClickListener { Permissions.requestOverlayPermission(this) }
        findViewById<View>(R.id.notificationButton).setOnClickListener {
            // Request code 1 is never checked; onRequestPermissionsResult rereads the permission
            // state whatever code arrives.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        findViewById<View>(R.id.backButton).setOnClickListener { DispatchLambda(11, this).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Overlay access is granted on a separate system settings page, so it is rechecked each
        // time the activity comes back to the front.
        showState(R.id.overlayStatus, R.id.overlayButton, Settings.canDrawOverlays(this))
        showState(R.id.notificationStatus, R.id.notificationButton, Permissions.hasNotificationPermission(this))
    }

    private fun showState(statusId: Int, buttonId: Int, granted: Boolean) {
        findViewById<TextView>(statusId).setText(if (granted) R.string.enable_granted else R.string.enable_not_granted)
        findViewById<View>(buttonId).visibility = if (granted) View.GONE else View.VISIBLE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        showState(R.id.notificationStatus, R.id.notificationButton, Permissions.hasNotificationPermission(this))
    }
}
