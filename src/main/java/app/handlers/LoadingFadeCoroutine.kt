/*
 * After a three-second suspension, shows the next control in place of the loading animation, but
 * only while the fragment is still added, resumed and not being removed.
 */
package app.handlers

import android.view.View
import kotlinx.coroutines.delay
import livewallpaper.aod.screenlock.zipper.ui.LoadingScreenFragment

suspend fun loadingFade(fragment: LoadingScreenFragment) {
    delay(3_000L)
    if (!fragment.isAdded || !fragment.isResumed || fragment.isRemoving) return
    val binding = fragment.binding
    binding?.next?.visibility = View.VISIBLE
    binding?.animationView?.visibility = View.INVISIBLE
}
