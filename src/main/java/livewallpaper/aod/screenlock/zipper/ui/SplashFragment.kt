/*
 * Splash fragment that inflates its binding and hands setup and the timed step to splashSetup and
 * splashDelay. The delay runs in viewLifecycleOwner's scope, so it is cancelled together with the
 * view, at the same point where binding is cleared.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.handlers.splashDelay
import app.handlers.splashSetup
import com.google.android.gms.internal.ads.io1
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.FragmentSplashBinding
import kotlinx.coroutines.launch
import permissions.Permissions

class SplashFragment : Fragment() {

    var binding: FragmentSplashBinding? = null
    var adManager: io1? = null
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashSetup(this)
        viewLifecycleOwner.lifecycleScope.launch { splashDelay(this@SplashFragment) }
    }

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
