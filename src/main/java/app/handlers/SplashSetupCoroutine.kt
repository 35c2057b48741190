/*
 * Prepares the splash screen in steps that need an activity and a context. It applies the stored
 * locale, sets the background and writes first-launch defaults. If an ad manager was obtained, it
 * calls io1.z with the splash ad id. It then checks for a cellular, Wi-Fi or Ethernet network:
 * when one is present it fetches and activates Firebase Remote Config and passes the result to
 * RemoteConfigFetchListener, and when none is present it requests overlay permission. A null
 * activity or context at any lookup returns early and skips all later steps, including the
 * back-press handler.
 */
package app.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.android.gms.internal.ads.io1
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import livewallpaper.aod.screenlock.zipper.MainActivity
import livewallpaper.aod.screenlock.zipper.ui.SplashFragment
import prefs.Prefs
import startup.FirstLaunchInitializer
import state.GameState
import utils.Analytics

fun splashSetup(fragment: SplashFragment) {
    val myActivity = fragment.activity ?: return
    fragment.adManager = io1.q(myActivity)

    val myContext = fragment.context ?: return
    Prefs(myContext)
    // Falls back to "en" when no language is stored.
    val language_code = Prefs.getString(fragment.requireContext(), "language_code", "en")
    if (language_code != null) {
        Analytics.setLocale(fragment, language_code)
    }

    val binding = fragment.binding
    binding?.contentLayout?.setBackgroundResource(MainActivity.backgroundResId)

    val firstTime = GameState.getInt(fragment.context ?: return, "firstTime")
    // A value of 0 means setup has not run yet; it stores the marker, a "SpeedActivePref" of "350"
    // and runs FirstLaunchInitializer.
    if (firstTime == 0) {
        GameState.saveString(fragment.context ?: return, "firstTime", "1")
        GameState.saveString(fragment.context ?: return, "SpeedActivePref", "350")
        FirstLaunchInitializer.initialize(fragment.context ?: return)
    }

    // Returning here without an ad manager also skips the network check, Remote Config and
    // back-press registration below.
    if (fragment.adManager == null) return
    val myActivity1 = fragment.activity ?: return
    val adIdNormal = fragment.getString(R.string.id_fullscreen_splash)
    io1.z(
        myActivity1, true, adIdNormal
    ) { }

    val networkActivity = fragment.activity
    val isNetworkAvailable: Boolean = if (networkActivity != null) {
        val connectivityManager =
            networkActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 29 the active network counts only if it has a cellular, Wi-Fi or Ethernet
        // transport; older versions rely on the deprecated isConnected flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {

            @Suppress("DEPRECATION") val activeNetwork = connectivityManager.activeNetworkInfo
            activeNetwork != null && activeNetwork.isConnected
        }
    } else {
        false
    }

    if (isNetworkAvailable) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With 3600 seconds as the minimum fetch interval, a fetch made within an hour of the last
        // one is served from the cache.
        val cacheExpiration = 3600L
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSetting)

        val fetchTask = firebaseRemoteConfig.fetchAndActivate()
        fragment.activity?.let {
            // Because the listener is bound to the activity, it is removed if that activity stops
            // before the fetch completes.
            fetchTask.addOnCompleteListener(it, RemoteConfigFetchListener(fragment, firebaseRemoteConfig))
        }
    } else {
        fragment.requestOverlayPermission()
    }

    // This is reached only when no early return fired above.
    Analytics.handleBackPress(fragment) { }
}
