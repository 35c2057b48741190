/*
 * Loading screen whose binding ScreenHolder inflates in onCreateView, so it is set before
 * onViewCreated reads it; the view starts on the shared background with the next button invisible,
 * and taps on next go to DispatchLambda code 15.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dispatch.DispatchLambda
import app.dispatch.ScreenHolder
import app.handlers.LoadingBindingInflater
import app.handlers.loadingFade
import databinding.FragmentLoadingBinding
import kotlinx.coroutines.launch
import livewallpaper.aod.screenlock.zipper.MainActivity

class LoadingScreenFragment : ScreenHolder<FragmentLoadingBinding>(LoadingBindingInflater.INSTANCE) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setBackgroundResource(MainActivity.backgroundResId)
        binding.next.visibility = View.INVISIBLE
        binding.next.setOnClickListener { DispatchLambda(15, this).invoke() }
        // The view's lifecycle scope cancels loadingFade once this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadingFade(this@LoadingScreenFragment) }
    }
}
