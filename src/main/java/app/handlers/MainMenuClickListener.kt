/*
 * Routes each tap on a main-screen menu item to one action, chosen by the fixed index given at
 * construction. The actions are opening the drawer, navigating, launching activities, opening
 * external pages and starting the lock-screen service. Branches that show ads first navigate or
 * start their destination, then call showTwoInterAd with the placement tag "main_menu". Each of
 * those ad calls is skipped by an early return when the ad manager, activity or settings button
 * layout is null, so the destination opens whether or not an ad can run. Any index outside 0 to 11
 * opens the enable screen.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import livewallpaper.aod.screenlock.zipper.ui.ActivityAllStyle
import livewallpaper.aod.screenlock.zipper.ui.EnableFirstActivity
import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting
import livewallpaper.aod.screenlock.zipper.ui.MainAppFragment
import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment
import utils.Analytics

/**
 * Click listener for the menu items of [MainAppFragment]; [id] selects the item.
 */
class MainMenuClickListener(
    private val fragment: MainAppFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> { // Open drawer
                // With no binding or drawer layout the tap does nothing.
                val drawerLayout = fragment.binding?.drawerLayout ?: return
                // openDrawer throws instead of returning quietly, so the drawer layout must hold a
                // view with START gravity.
                drawerLayout.openDrawer(GravityCompat.START)
            }

            1 -> { // Navigate to LanguageFragment
                fragment.binding?.drawerLayout?.closeDrawers()
                // Navigation runs before the ad checks below, so a null ad manager, activity or
                // layout only skips the ad, never the language screen.
                fragment.findNavController().navigate(R.id.LanguageFragment)
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                // The same flag fills both enabled arguments and the same id fills both ad-id
                // arguments, so both slots of showTwoInterAd share one setting; the empty callback
                // means nothing runs after the ad.
                val adEnabled = Analytics.languageAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            2 -> {
                fragment.binding?.drawerLayout?.closeDrawers()
                // The activity is passed as it is and may be null here; the completion callback is
                // empty.
                Analytics.showDialog(fragment.activity) { }
            }

            3 -> { // Share
                // requireContext throws when the fragment is detached, and then the drawer is not
                // closed either, because closing comes after sharing.
                Analytics.shareApp(fragment.requireContext())
                fragment.binding?.drawerLayout?.closeDrawers()
            }

            4 -> { // Privacy Policy
                val context = fragment.requireContext()
                // startActivity throws ActivityNotFoundException when no app can view the link;
                // catching it lets the drawer still close below.
                try {
                    val uri = Uri.parse("http://sites.example/privacy")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.binding?.drawerLayout?.closeDrawers()
            }

            5 -> { // More apps
                val context = fragment.requireContext()
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.binding?.drawerLayout?.closeDrawers()
            }

            6 -> { // Security question
                fragment.binding?.drawerLayout?.closeDrawers()
                // Uses the same ad pattern as the language item, gated by
                // securityQuestionAdEnabled instead.
                fragment.startActivity(Intent(fragment.activity, SecurityQuestionFragment::class.java))
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.securityQuestionAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            // Items 7, 8 and 9 open the same activity and differ only in the "style select" extra,
            // which is the localized string for the chosen section; all three use styleAdEnabled.
            7 -> { // Row style
                // A fragment without a context returns here, so neither the activity nor the ad is
                // started.
                val myContext = fragment.context ?: return
                fragment.startActivity(
                    Intent(myContext, ActivityAllStyle::class.java)
                        .putExtra("style select", fragment.getString(R.string.row_style))
                )
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.styleAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            8 -> { // Wallpapers
                val myContext = fragment.context ?: return
                fragment.startActivity(
                    Intent(myContext, ActivityAllStyle::class.java)
                        .putExtra("style select", fragment.getString(R.string.wallpapers))
                )
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.styleAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            9 -> { // Zipper Style
                val myContext = fragment.context ?: return
                fragment.startActivity(
                    Intent(myContext, ActivityAllStyle::class.java)
                        .putExtra("style select", fragment.getString(R.string.zipperStyle))
                )
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.styleAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            10 -> { // Lock-screen service
                // Overlay permission is checked on every tap; without it this tap only requests
                // the permission and does not start the service.
                if (Settings.canDrawOverlays(fragment.activity)) {
                    fragment.context?.let { LockScreenService.startService(it) }
                } else {
                    fragment.requestOverlayPermission()
                }
            }

            11 -> { // Settings activity
                val myActivity = fragment.activity
                fragment.startActivity(Intent(myActivity, FragmentSetting::class.java))
                val ad = fragment.adManager ?: return
                // The activity is read again with an early return because showTwoInterAd needs a
                // non-null activity, while the Intent above takes the nullable one.
                val myActivity2 = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.settingAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity2,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }

            else -> { // Enable screen
                // Unlike items 7 to 9, which return quietly, requireContext throws if the fragment
                // is detached.
                val myContext = fragment.requireContext()
                fragment.startActivity(Intent(myContext, EnableFirstActivity::class.java))
                val ad = fragment.adManager ?: return
                val myActivity = fragment.activity ?: return
                val layout = fragment.binding?.settingsButton?.contentLayout ?: return
                val adEnabled = Analytics.enableScreenAdEnabled
                val adIdNormal = Analytics.interstitialAdId
                showTwoInterAd(
                    ad, myActivity,
                    adEnabled, adEnabled,
                    adIdNormal, adIdNormal,
                    "main_menu", layout
                ) { }
            }
        }
    }
}
