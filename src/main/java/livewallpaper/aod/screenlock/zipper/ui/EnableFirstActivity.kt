package livewallpaper.aod.screenlock.zipper.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.dispatch.DispatchLambda
import app.receiver.BaseActivity
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R

/** Shows whether the overlay permission the lock needs is granted and opens its system screen. */
class EnableFirstActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enable_first)
        findViewById<View>(R.id.overlayButton).setOnClickListener {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
        findViewById<View>(R.id.backButton).setOnClickListener { DispatchLambda(11, this).invoke() }
    }

    override fun onResume() {
        super.onResume()
        val granted = Settings.canDrawOverlays(this)
        findViewById<TextView>(R.id.overlayStatus).setText(if (granted) R.string.enable_granted else R.string.enable_not_granted)
        findViewById<View>(R.id.overlayButton).visibility = if (granted) View.GONE else View.VISIBLE
    }
}
