/*
 * A single zero-argument function whose invoke branches on caseId, treating target as the receiver
 * for that branch. Ids 3, 4, 5, 6 and 9 produce a value: a claimed data store file, a view model
 * store, a navigation inflater, a fully wired navigation controller, or the target itself. Every
 * other id goes through runAction, which only performs side effects such as finishing a screen,
 * navigating or dismissing a spinner, and invoke then returns Unit. Case 3 shares the process-wide
 * active-file set of SingleProcessDataStore under its lock. Case 6 must run only after the host
 * fragment is attached.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import com.skydoves.powerspinner.PowerSpinnerView
import datastore.SingleProcessDataStore
import java.io.File
import kotlin.jvm.internal.Lambda
import livewallpaper.aod.screenlock.zipper.ui.ActivityAllStyle
import livewallpaper.aod.screenlock.zipper.ui.EnableFirstActivity
import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword
import livewallpaper.aod.screenlock.zipper.ui.FragmentExitScreen
import livewallpaper.aod.screenlock.zipper.ui.FragmentSoundSelection
import livewallpaper.aod.screenlock.zipper.ui.LoadingScreenFragment
import livewallpaper.aod.screenlock.zipper.ui.OnBordScreenFragment
import livewallpaper.aod.screenlock.zipper.ui.ZipperThemePreviewActivity
import prefs.Prefs
import spinner.SpinnerAction
import utils.Analytics

/**
 * Function0 shared by several call sites. [caseId] selects the body to run and
 * [target] is the receiver captured for that body.
 */
class DispatchLambda(
    val caseId: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch casts target with as, so a target of the wrong type for its id throws
     * ClassCastException before any work is done.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            3 -> {
                val wrapper = target as SingleProcessDataStore<*>
                // The file producer is invoked on every call, and the absolute path string is the
                // key, so two File objects naming the same path count as one file.
                val f = wrapper.produceFile.invoke() as File
                val path = f.absolutePath
                // Only one active store may own a given file
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    // The check and the add happen inside one synchronized block, so two threads
                    // cannot both pass the check for the same path. A second call for an already
                    // registered path throws instead of returning.
                    if (SingleProcessDataStore.activeFiles.contains(path)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: $f. " +
                                "You should either maintain your DataStore as a singleton or " +
                                "confirm that there is no two DataStore's active on the same " +
                                "file (by confirming that the scope is cancelled)."
                        )
                    }
                    SingleProcessDataStore.activeFiles.add(path)
                }
                f
            }
            4 -> {
                val owner = target as ViewModelStoreOwner
                owner.viewModelStore
            }
            5 -> {
                val controller = target as NavController
                // A new inflater is built on each call from the controller's current context and
                // navigator provider.
                NavInflater(controller.context, controller.navigatorProvider)
            }
            6 -> {
                val hostFragment = target as NavHostFragment
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                // The fragment's context, not an application context, backs the new controller.
                val navController = NavHostController(context)
                // Move the controller's lifecycle observer over to the host fragment
                navController.setLifecycleOwner(hostFragment)
                val viewModelStore = hostFragment.viewModelStore
                navController.setViewModelStore(viewModelStore)
                val navigatorProvider = navController.navigatorProvider
                // Dialog destinations are shown through the fragment's child fragment manager, so
                // they belong to this host rather than to its parent.
                val dialogFragmentNavigator = DialogFragmentNavigator(hostFragment.requireContext(), hostFragment.childFragmentManager)
                navigatorProvider.addNavigator(dialogFragmentNavigator)
                // For example, a host fragment added without an id has id 0. Its fragment
                // navigator then places destinations into the nav_host_fragment_container view.
                var containerId = hostFragment.id
                // An id of 0 or View.NO_ID gives no container to attach fragments to, so the
                // layout's container id is used instead.
                if (containerId == 0 || containerId == View.NO_ID) {
                    containerId = R.id.nav_host_fragment_container
                }
                val fragmentNavigator = FragmentNavigator(hostFragment.requireContext(), hostFragment.childFragmentManager, containerId)
                navigatorProvider.addNavigator(fragmentNavigator)
                // Restore the controller state saved with the fragment, if any
                val navState = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    navController.restoreState(navState)
                }
                // When the registry saves, the controller's state at that moment is written.
                // Bundle.EMPTY stands in when saveState returns null.
                val navStateProvider = SavedStateRegistry.SavedStateProvider { navController.saveState() ?: Bundle.EMPTY }
                hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", navStateProvider)
                // A value of 0 means no graph id was saved.
                var graphId = 0
                val navIdState = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (navIdState != null) {
                    graphId = navIdState.getInt("android-support-nav:fragment:graphId")
                }
                // The provider reads graphId when state is saved and writes the key only when the
                // id is nonzero, so a host without a graph saves an empty bundle.
                val navIdProvider = SavedStateRegistry.SavedStateProvider {
                    if (graphId != 0) bundleOf("android-support-nav:fragment:graphId" to graphId) else Bundle()
                }
                hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", navIdProvider)
                // Use the restored graph id, otherwise the one from the fragment arguments
                if (!(graphId == 0)) {
                    val newGraph = navController.navInflater.inflate(graphId)
                    navController.setGraph(newGraph, null)
                } else {
                    var initialGraphId = 0
                    var initialArgs: Bundle? = null
                    val args = hostFragment.arguments
                    if (!(args == null)) {
                        initialGraphId = args.getInt("android-support-nav:fragment:graphId")
                        initialArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (!(initialGraphId == 0)) {
                        val newGraph = navController.navInflater.inflate(initialGraphId)
                        // Start destination arguments from the fragment arguments apply only on
                        // this first-creation path; the restored path passes null.
                        navController.setGraph(newGraph, initialArgs)
                    }
                }
                navController
            }
            // Case 9 returns the captured object unchanged.
            9 -> target
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Runs only side-effecting branches. Any id not matched below, such as 1, 2 or any value above
     * 16, reaches the else branch and is treated as a ZipperThemePreviewActivity.
     */
    fun runAction(): Unit {
        when (caseId) {
            0 -> {
                val binding = (target as ScreenHolder<*>).binding
                binding.root.javaClass
            }
            7 -> {
                val powerSpinnerView = target as PowerSpinnerView
                // Only acts while the spinner shows; dismiss() clears that state, so a repeated
                // call does nothing.
                if (powerSpinnerView.isShowing) {
                    powerSpinnerView.dismiss()
                }
            }
            8 -> {
                val spinnerView = target as PowerSpinnerView
                // The action is queued on the view's message queue and runs later on the UI
                // thread, not during this call.
                spinnerView.post(SpinnerAction(spinnerView, 3))
            }
            10 -> {
                // Ids 10, 11, 12 and the else branch each end the captured screen by calling
                // finish on it.
                val activity = target as ActivityAllStyle
                activity.finish()
            }
            11 -> {
                val activity = target as EnableFirstActivity
                activity.finish()
            }
            12 -> {
                val activity = target as FragmentApplyPassword
                activity.finish()
            }
            13 -> {
                val frag = target as FragmentExitScreen
                val nav = NavHostFragment.findNavController(frag)
                // Moves the controller to the parent of the current destination; the returned
                // boolean is ignored.
                nav.navigateUp()
            }
            14 -> {
                val fragment = target as FragmentSoundSelection
                fragment.finish()
            }
            15 -> {
                val frag = target as LoadingScreenFragment
                // firstRun is true only when the fragment has a host and the is_Intro flag is
                // unset. With a host but a null context, the method returns without navigating or
                // logging.
                var firstRun = false
                if (!(frag.host == null)) {
                    val ctx = frag.context ?: return
                    firstRun = !Prefs.getFlag(ctx, "is_Intro")
                }
                // The intro screen also needs Analytics.enabled. For example, on a first run with
                // analytics disabled, control falls to the language check below instead of showing
                // the intro.
                if (firstRun && Analytics.enabled) {
                    Analytics.logEvent(
                        "loading_fragment_load_next_btn_intro",
                        "loading_fragment_load_next_btn_intro -->  Click"
                    )
                    val navIntro = NavHostFragment.findNavController(frag)
                    navIntro.navigate(R.id.IntoScreenFragment, null)
                } else {
                    // The language screen is chosen when is_First is unset. A detached fragment
                    // leaves chooseLanguage false and goes to the main menu.
                    var chooseLanguage = false
                    if (!(frag.host == null)) {
                        val ctx = frag.context ?: return
                        chooseLanguage = !Prefs.getFlag(ctx, "is_First")
                    }
                    if (chooseLanguage) {
                        Analytics.logEvent(
                            "loading_fragment_load_next_btn_language",
                            "loading_fragment_load_next_btn_language -->  Click"
                        )
                        // LANG_SCREEN set to true is passed to the language destination here and
                        // in case 16.
                        val args = bundleOf(Pair("LANG_SCREEN", true))
                        val navLang = NavHostFragment.findNavController(frag)
                        navLang.navigate(R.id.LanguageFragment, args)
                    } else {
                        Analytics.logEvent(
                            "loading_fragment_load_next_btn_main",
                            "loading_fragment_load_next_btn_main -->  Click"
                        )
                        val navMain = NavHostFragment.findNavController(frag)
                        navMain.navigate(R.id.myMainMenuFragment, null)
                    }
                }
            }
            16 -> {
                // The event is logged before the host check, so it is recorded even when the
                // fragment is detached.
                Analytics.logEvent(
                    "intro_fragment_move_to_next",
                    "intro_fragment_move_to_next -->  Click"
                )
                val introFrag = target as OnBordScreenFragment
                // The is_Intro flag is set only when the fragment is attached, which makes the
                // loading screen's intro branch false on later runs. Navigation to the language
                // screen happens either way.
                if (!(introFrag.host == null)) {
                    val context = introFrag.requireContext()
                    Prefs.setFlag(context, "is_Intro")
                }
                val navTarget = NavHostFragment.findNavController(introFrag)
                val args = bundleOf(Pair("LANG_SCREEN", true))
                navTarget.navigate(R.id.LanguageFragment, args)
            }
            else -> {
                val act = target as ZipperThemePreviewActivity
                act.finish()
            }
        }
    }
}
