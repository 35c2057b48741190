package app.dispatch

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.h1_2
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.v4_2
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
import navfragment.DialogFragmentNavigator
import navfragment.FragmentNavigator
import navigation.NavBackStackEntryState
import navigation.NavController
import navigation.NavControllerViewModel
import navigation.NavHostController
import navigation.NavInflater
import prefs.Prefs
import routing.Navigation
import spinner.SpinnerAction
import spinner.SpinnerView

/**
 * Function0 shared by several call sites. [caseId] selects the body to run and
 * [target] is the receiver captured for that body.
 */
class DispatchLambda(
    val caseId: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Ids 3, 4, 5, 6 and 9 produce a value here; every other id runs its side effect in runAction
     * and yields Unit.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            3 -> {
                val wrapper = target as SingleProcessDataStore<*>
                val f = wrapper.produceFile.invoke() as File
                val path = f.absolutePath
                // Only one active store may own a given file
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    // Check and add happen under the same lock, so two stores opening one path at
                    // once cannot both pass. A duplicate path throws before the file is handed
                    // out.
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
                // Returns the File itself, not the path string that was registered.
                f
            }
            4 -> {
                val fragment = target as h1_2
                v4_2.p(fragment)
            }
            5 -> {
                val fragment = target as NavController
                NavInflater(fragment.context, fragment.navigatorProvider)
            }
            6 -> {
                val hostFragment = target as NavHostFragment
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val newBuilt = NavHostController(context)
                // Move the controller's lifecycle observer over to the host fragment
                if (!(hostFragment == newBuilt.lifecycleOwner)) {
                    val previousLifecycleOwner = newBuilt.lifecycleOwner
                    // Detach from any earlier owner first so the observer is not driven by two
                    // lifecycles.
                    if (previousLifecycleOwner != null) {
                        previousLifecycleOwner.lifecycle?.removeObserver(newBuilt.lifecycleObserver)
                    }
                    newBuilt.lifecycleOwner = hostFragment
                    hostFragment.lifecycle.addObserver(newBuilt.lifecycleObserver)
                }
                val viewModelStore = hostFragment.viewModelStore
                val factory = NavControllerViewModel.FACTORY
                val keyClazz = NavControllerViewModel::class.java
                val newModel = androidx.activity.result.d_2(viewModelStore, factory, 0).n(keyClazz)
                // Replacing the view model once the back queue holds entries throws, so this must
                // stay ahead of the setGraph calls below.
                if (!(newBuilt.viewModel == newModel as NavControllerViewModel)) {
                    if (!newBuilt.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    newBuilt.viewModel = androidx.activity.result.d_2(viewModelStore, factory, 0).n(keyClazz) as NavControllerViewModel
                }
                val navigatorProvider = newBuilt.navigatorProvider
                // Both navigators are added before state is restored and a graph is set, so
                // restored and start destinations can resolve them.
                val dialogFragmentNavigator = DialogFragmentNavigator(hostFragment.requireContext(), hostFragment.childFragmentManager)
                navigatorProvider.addNavigator(dialogFragmentNavigator)
                var containerId = hostFragment.id
                // An id of 0 or -1 (View.NO_ID) gives no container to attach fragments to, so the
                // layout's container id is used instead.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container
                }
                val fragmentNavigator = FragmentNavigator(hostFragment.requireContext(), hostFragment.childFragmentManager, containerId)
                navigatorProvider.addNavigator(fragmentNavigator)
                // Restore the controller state saved with the fragment, if any
                val navState = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    // Set before any parcelable is read so entries unmarshal with the app's class
                    // loader.
                    navState.classLoader = context.getClassLoader()
                    newBuilt.navigatorStateToRestore = navState.getBundle("android-support-nav:controller:navigatorState")
                    newBuilt.backStackToRestore = navState.getParcelableArray("android-support-nav:controller:backStack")
                    val map = newBuilt.backStackStates as MutableMap<String, MutableList<NavBackStackEntryState>>
                    // Cleared first so only states from this bundle remain.
                    map.clear()
                    val destIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val ids = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Both arrays are needed. destIds[j] pairs with ids[j], so ids must be at
                    // least as long as destIds or get(j) throws. Example: destIds [7, 9] with ids
                    // ["a", "b"] maps 7 to "a" and 9 to "b".
                    if (!(destIds == null || ids == null)) {
                        var j = 0
                        for (id in destIds) {
                            val backStackId = ids.get(j)
                            newBuilt.backStackMap.put(id, backStackId)
                            j++
                        }
                    }
                    val states = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (!(states == null)) {
                        val iter = states.iterator()
                        while (iter.hasNext()) {
                            val str = iter.next()
                            // Each saved name has its own entry under the prefixed key; names
                            // whose array is missing are skipped.
                            val key = "android-support-nav:controller:backStackStates:$str"
                            val state = navState.getParcelableArray(key)
                            if (!(state == null)) {
                                // Keeps the entries in their saved order.
                                val backStack = ArrayDeque<NavBackStackEntryState>(state.size)
                                for (parcel in state) {
                                    backStack.add(parcel as NavBackStackEntryState)
                                }
                                map.put(str, backStack)
                            }
                        }
                    }
                    newBuilt.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after the restored bundle is consumed, so the next save writes the
                // current controller state under the same key.
                val navStateProvider = androidx.activity.f_2(3, newBuilt)
                hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", navStateProvider)
                val navIdState = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (navIdState != null) {
                    hostFragment.graphId = navIdState.getInt("android-support-nav:fragment:graphId")
                }
                val navIdProvider = androidx.activity.f_2(4, hostFragment)
                hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", navIdProvider)
                // Use the restored graph id, otherwise the one from the fragment arguments
                if (!(hostFragment.graphId == 0)) {
                    val value = newBuilt.navInflaterLazy.getValue()
                    val id = hostFragment.graphId
                    val newGraph = value.inflate(id)
                    newBuilt.setGraph(newGraph, null)
                } else {
                    var initialGraphId = 0
                    var initialArgs: Bundle? = null
                    val args = hostFragment.arguments
                    if (!(args == null)) {
                        initialGraphId = args.getInt("android-support-nav:fragment:graphId")
                        initialArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    // A graph id of 0 means none was given; then no graph is set here.
                    if (!(initialGraphId == 0)) {
                        val value = newBuilt.navInflaterLazy.getValue()
                        val newGraph = value.inflate(initialGraphId)
                        newBuilt.setGraph(newGraph, initialArgs)
                    }
                }
                newBuilt as Any
            }
            // Returns the captured receiver unchanged.
            9 -> target
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Side effects for ids not handled in invoke. Any unlisted id, including ones invoke handles
     * itself, reaches the final branch and must carry a ZipperThemePreviewActivity, or the cast
     * throws.
     */
    fun runAction(): Unit {
        when (caseId) {
            0 -> {
                val vb = (target as ScreenHolder<*>).binding
                vb.root.javaClass
            }
            7 -> {
                val powerSpinnerView = target as PowerSpinnerView
                // Only acts while C is set and clears it afterwards, so a repeated call does
                // nothing.
                if (powerSpinnerView.C) {
                    PowerSpinnerView.A(powerSpinnerView, false)
                    powerSpinnerView.spinnerWindow.dismiss()
                    powerSpinnerView.C = false
                }
            }
            8 -> {
                val spinnerView = target as SpinnerView
                // Posted rather than run directly, so the action runs later from the view's
                // message queue.
                spinnerView.post(SpinnerAction(spinnerView, 3))
            }
            10 -> {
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
                val nav = Navigation.findNavController(frag)
                nav.navigateUp()
            }
            14 -> {
                val fragment = target as FragmentSoundSelection
                fragment.finish()
            }
            15 -> {
                val frag = target as LoadingScreenFragment
                var firstRun = false
                // An unattached fragment leaves the flag false and moves on to the next check. An
                // attached fragment with no context returns without navigating.
                if (!(frag.host == null)) {
                    val ctx = frag.context ?: return
                    firstRun = !Prefs.getFlag(ctx, "is_Intro")
                }
                // The intro is shown only when is_Intro is unset and analytics is enabled;
                // otherwise the choice is between the language screen and the main menu.
                if (firstRun && Analytics.enabled) {
                    Analytics.log(
                        "loading_fragment_load_next_btn_intro",
                        "loading_fragment_load_next_btn_intro -->  Click"
                    )
                    val navIntro = Navigation.findNavController(frag)
                    val args = null
                    navIntro.navigate(R.id.IntoScreenFragment, args)
                } else {
                    var firstRun2 = false
                    if (!(frag.host == null)) {
                        val ctx2 = frag.context ?: return
                        firstRun2 = !Prefs.getFlag(ctx2, "is_First")
                    }
                    // The language screen comes next while is_First is unset; once it is set, the
                    // main menu is the destination.
                    if (firstRun2) {
                        Analytics.log(
                            "loading_fragment_load_next_btn_language",
                            "loading_fragment_load_next_btn_language -->  Click"
                        )
                        val args2 = d_2.d(arrayOf(Pair("LANG_SCREEN", true)))
                        val navLang = Navigation.findNavController(frag)
                        navLang.navigate(R.id.LanguageFragment, args2)
                    } else {
                        Analytics.log(
                            "loading_fragment_load_next_btn_main",
                            "loading_fragment_load_next_btn_main -->  Click"
                        )
                        val navMain = Navigation.findNavController(frag)
                        navMain.navigate(R.id.myMainMenuFragment, null)
                    }
                }
            }
            16 -> {
                Analytics.log(
                    "intro_fragment_move_to_next",
                    "intro_fragment_move_to_next -->  Click"
                )
                val introFrag = target as OnBordScreenFragment
                // Setting is_Intro makes the loading screen skip the intro next time. When the
                // fragment is not attached the flag stays unset, yet navigation still proceeds.
                if (!(introFrag.host == null)) {
                    val ctx3 = introFrag.requireContext()
                    Prefs.setFlag(ctx3, "is_Intro")
                }
                val navTarget = Navigation.findNavController(introFrag)
                val args3 = d_2.d(arrayOf(Pair("LANG_SCREEN", true)))
                navTarget.navigate(R.id.LanguageFragment, args3)
            }
            else -> {
                val act = target as ZipperThemePreviewActivity
                act.finish()
            }
        }
    }
}
