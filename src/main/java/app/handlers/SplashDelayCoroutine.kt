/*
 * Waits six seconds, then navigates from the splash to the loading destination and logs the event;
 * any exception is printed and then ignored.
 */
package app.handlers

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import livewallpaper.aod.screenlock.zipper.ui.SplashFragment
import utils.Analytics

suspend fun splashDelay(fragment: SplashFragment) {
    val shortTimeOut = 6000L
    try {
        delay(shortTimeOut)
        fragment.findNavController().navigate(R.id.myLoadingFragment)
        Analytics.logEvent("splash_fragment_load", "splash_fragment_load -->  Click")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
