/*
 * Main menu fragment. It inflates ToolbarBinding, gives thirteen menu views a
 * MainMenuClickListener each keyed by an index, and gives two toggles a MainSwitchListener.
 * onResume reads the "active" flag and the notification permission and puts the flag on both
 * toggles, so they match after each resume. binding is dropped in onDestroyView, hence the
 * null-safe calls. The system back press runs MainScreenAction branch 3.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.handlers.MainFragmentClickListener
import app.handlers.MainMenuClickListener
import app.handlers.MainScreenAction
import app.handlers.MainSwitchListener
import com.google.android.gms.internal.ads.io1
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import livewallpaper.aod.screenlock.zipper.MainActivity
import nb.ToolbarBinding
import permissions.Permissions
import state.GameState
import utils.Analytics

class MainAppFragment : Fragment() {

    @JvmField
    var binding: ToolbarBinding? = null
    @JvmField
    var adManager: io1? = null
    @JvmField
    var permissionsEnabled = false
    @JvmField
    var isActive = false
    @JvmField
    val clickListener = MainFragmentClickListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the fragment is not attached to an activity.
        adManager = activity?.let { io1.q(it) }
        binding?.settingsButton?.contentLayout?.setBackgroundResource(MainActivity.backgroundResId)
        // Each menu view runs the MainMenuClickListener branch of its id; 12 is the enable screen.
        listOf(
            R.id.menuButton to 0, R.id.languageItem to 1, R.id.rateItem to 2, R.id.shareItem to 3,
            R.id.privacyItem to 4, R.id.moreAppsItem to 5, R.id.securityItem to 6, R.id.rowStyleButton to 7,
            R.id.wallpapersButton to 8, R.id.zipperStyleButton to 9, R.id.previewButton to 10,
            R.id.settingsItem to 11, R.id.enableItem to 12
        ).forEach { (viewId, id) -> view.findViewById<View>(viewId).setOnClickListener(MainMenuClickListener(this, id)) }
        // These listeners are attached before onResume sets isChecked, so that assignment fires
        // them whenever the stored flag differs from the toggle's state.
        binding?.settingsButton?.toggle?.setOnCheckedChangeListener(MainSwitchListener(this, 0))
        binding?.titleView?.toggle?.setOnCheckedChangeListener(MainSwitchListener(this, 1))
        Analytics.handleBackPress(this) { MainScreenAction(this, 3).invoke() }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when the fragment is detached, leaving the previous values in place.
        val myContext = context ?: return
        permissionsEnabled = Permissions.hasNotificationPermission(myContext)
        // Only the value 1 counts as active.
        isActive = GameState.getInt(myContext, "active") == 1
        binding?.settingsButton?.toggle?.isChecked = isActive
        binding?.titleView?.toggle?.isChecked = isActive
    }

    /**
     * Clearing the binding releases the old view tree while the fragment object lives on, for
     * example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Does nothing when the fragment has no context.
     */
    fun requestOverlayPermission() {
        Permissions.requestOverlayPermission(context ?: return)
    }
}
