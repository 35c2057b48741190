/*
 * Runs one of several fragment actions chosen by actionId when invoked as a Kotlin Function0. Id 0
 * navigates to the exit screen. Ids 1 and 4 switch both toolbar toggles off and stop LiveService
 * if it is running. Id 2 and any other id switch both toggles on. Id 3 passes the fragment's ad
 * manager to ShowTwoInterAdKt.showTwoInterAd, with a new id-0 action as the callback, so the
 * exit-screen navigation is handed along with the ad. Every step walks the fragment's binding
 * chain with null checks and skips whatever part is absent.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.io1;
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import livewallpaper.aod.screenlock.zipper.service.LiveService;
import livewallpaper.aod.screenlock.zipper.ui.MainAppFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permissions.Permissions;
import nb.PrivacyBinding;
import databinding.TitleBinding;
import nb.ToolbarBinding;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import utils.Analytics;

public final class MainScreenAction extends Lambda implements Function0 {
    /**
     * Selects the branch in runAction; 0 to 4 have their own branches and any other value falls to
     * the default, which matches case 2.
     */
    public final int actionId;
    public final MainAppFragment fragment;

    public MainScreenAction(MainAppFragment mainAppFragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = mainAppFragment;
    }

    /**
     * Re-reads fragment.binding for each toggle instead of caching it, so a null binding or
     * sub-binding only skips that one toggle.
     */
    public final void runAction() {
        int id = this.actionId;
        MainAppFragment mainAppFragment = this.fragment;
        Switch analyticsToggle = null;
        switch (id) {
            case 0:
                // findNavController throws if the fragment is not hosted under a NavHostFragment;
                // the destination is opened with no arguments.
                NavHostFragment.findNavController(mainAppFragment).navigate(R.id.FragmentExitScreen, null);
                return;
            case 1:
                // Case 1, identical to case 4: both toggles off, then LiveService is stopped if
                // running.
                ToolbarBinding toolbarBinding = mainAppFragment.binding;
                PrivacyBinding privacyBinding1;
                Switch privacyToggle;
                if (toolbarBinding == null || (privacyBinding1 = toolbarBinding.settingsButton) == null) {
                    privacyToggle = null;
                } else {
                    privacyToggle = privacyBinding1.toggle;
                }
                if (privacyToggle != null) {
                    privacyToggle.setChecked(false);
                }
                ToolbarBinding toolbarBinding2 = mainAppFragment.binding;
                if (toolbarBinding2 != null) {
                    TitleBinding titleBinding = toolbarBinding2.titleView;
                    if (titleBinding != null) {
                        analyticsToggle = titleBinding.toggle;
                    }
                }
                if (analyticsToggle != null) {
                    analyticsToggle.setChecked(false);
                }
                // requireContext throws IllegalStateException when the fragment is detached,
                // whereas getActivity below just returns null and skips the stop.
                if (Permissions.isServiceRunning(mainAppFragment.requireContext())) {
                    Context context = mainAppFragment.getActivity();
                    if (context != null) {
                        // The stop intent names LiveService explicitly by class, built from the
                        // activity as context.
                        context.stopService(new Intent(context, LiveService.class));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Case 2, identical to the default case: both toggles on; unlike case 1, no
                // service is started or stopped.
                ToolbarBinding toolbarBinding3 = mainAppFragment.binding;
                PrivacyBinding privacyBinding2;
                Switch privacyToggle2;
                if (toolbarBinding3 == null || (privacyBinding2 = toolbarBinding3.settingsButton) == null) {
                    privacyToggle2 = null;
                } else {
                    privacyToggle2 = privacyBinding2.toggle;
                }
                if (privacyToggle2 != null) {
                    privacyToggle2.setChecked(true);
                }
                ToolbarBinding toolbarBinding4 = mainAppFragment.binding;
                if (toolbarBinding4 != null) {
                    TitleBinding titleBinding = toolbarBinding4.titleView;
                    if (titleBinding != null) {
                        analyticsToggle = titleBinding.toggle;
                    }
                }
                if (analyticsToggle != null) {
                    analyticsToggle.setChecked(true);
                    return;
                }
                return;
            case 3:
                // Case 3 needs the ad manager, the activity, the binding, its settingsButton and
                // the content layout all non-null; if any is null, the method returns and nothing
                // is shown.
                io1 interstitialAd = mainAppFragment.adManager;
                if (interstitialAd != null) {
                    FragmentActivity activity = mainAppFragment.getActivity();
                    if (activity != null) {
                        // The same flag and the same ad unit ID are passed for both ad slots
                        // below.
                        boolean interAdFlag = Analytics.interAdFlag;
                        String interId = Analytics.interMainId;
                        ToolbarBinding toolbarBinding5 = mainAppFragment.binding;
                        if (toolbarBinding5 != null) {
                            PrivacyBinding privacyBinding = toolbarBinding5.settingsButton;
                            if (privacyBinding != null) {
                                ConstraintLayout contentLayout = privacyBinding.contentLayout;
                                if (contentLayout != null) {
                                    // The final argument is a fresh MainScreenAction with id 0, so
                                    // invoking that callback navigates to the exit screen;
                                    // "main_menu" is passed as a plain string argument.
                                    ShowTwoInterAdKt.showTwoInterAd(interstitialAd, activity, interAdFlag, interAdFlag, interId, interId, "main_menu", contentLayout, new MainScreenAction(mainAppFragment, 0));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Case 4 repeats case 1 step for step.
                ToolbarBinding toolbarBinding6 = mainAppFragment.binding;
                PrivacyBinding privacyBinding3;
                Switch privacyToggle3;
                if (toolbarBinding6 == null || (privacyBinding3 = toolbarBinding6.settingsButton) == null) {
                    privacyToggle3 = null;
                } else {
                    privacyToggle3 = privacyBinding3.toggle;
                }
                if (privacyToggle3 != null) {
                    privacyToggle3.setChecked(false);
                }
                ToolbarBinding toolbarBinding7 = mainAppFragment.binding;
                if (toolbarBinding7 != null) {
                    TitleBinding titleBinding = toolbarBinding7.titleView;
                    if (titleBinding != null) {
                        analyticsToggle = titleBinding.toggle;
                    }
                }
                if (analyticsToggle != null) {
                    analyticsToggle.setChecked(false);
                }
                if (Permissions.isServiceRunning(mainAppFragment.requireContext())) {
                    Context context2 = mainAppFragment.getActivity();
                    if (context2 != null) {
                        context2.stopService(new Intent(context2, LiveService.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any id outside 0 to 4 lands here and behaves exactly like case 2.
                ToolbarBinding toolbarBinding8 = mainAppFragment.binding;
                PrivacyBinding privacyBinding4;
                Switch privacyToggle4;
                if (toolbarBinding8 == null || (privacyBinding4 = toolbarBinding8.settingsButton) == null) {
                    privacyToggle4 = null;
                } else {
                    privacyToggle4 = privacyBinding4.toggle;
                }
                if (privacyToggle4 != null) {
                    privacyToggle4.setChecked(true);
                }
                ToolbarBinding toolbarBinding9 = mainAppFragment.binding;
                if (toolbarBinding9 != null) {
                    TitleBinding titleBinding = toolbarBinding9.titleView;
                    if (titleBinding != null) {
                        analyticsToggle = titleBinding.toggle;
                    }
                }
                if (analyticsToggle != null) {
                    analyticsToggle.setChecked(true);
                    return;
                }
                return;
        }
    }

    /**
     * Entry point for Kotlin callers such as showTwoInterAd's callback; the Unit result carries no
     * information.
     */
    @Override
    public final Object invoke() {
        // All branches are identical: every id delegates to runAction() and returns the shared
        // Unit instance.
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
