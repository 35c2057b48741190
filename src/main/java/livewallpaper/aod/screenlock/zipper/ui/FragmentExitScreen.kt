/*
 * Exit confirmation screen. It paints the shared background and sends yes and cancel to
 * ExitScreenClickListener branches 0 and 1. The system back press goes through
 * Analytics.handleBackPress to DispatchLambda branch 13.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.os.Bundle
import android.view.View
import app.databinding.FragmentExitScreenBinding
import app.dispatch.DispatchLambda
import app.dispatch.ScreenHolder
import app.handlers.ExitScreenBindingInflater
import app.handlers.ExitScreenClickListener
import livewallpaper.aod.screenlock.zipper.MainActivity
import utils.Analytics

class FragmentExitScreen : ScreenHolder<FragmentExitScreenBinding>(ExitScreenBindingInflater.INSTANCE) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // backgroundResId is read once, when the view is made, so a later change shows only on
        // screens built afterwards.
        binding.root.setBackgroundResource(MainActivity.backgroundResId)
        binding.yesBtn.setOnClickListener(ExitScreenClickListener(this, 0))
        binding.cancelBtn.setOnClickListener(ExitScreenClickListener(this, 1))
        Analytics.handleBackPress(this) { DispatchLambda(13, this).invoke() }
    }
}
