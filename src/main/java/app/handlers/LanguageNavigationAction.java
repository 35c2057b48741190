/*
 * Runs one of two language-screen actions when called as a Kotlin no-argument function. Type 0
 * saves and applies the chosen language, and any other type acts as back. invoke always delegates
 * to navigate and returns Unit, so the type fixed at construction alone picks the behaviour. Each
 * settings write goes through static Prefs calls with the fragment's context and is skipped when
 * the fragment's prefs field is null.
 */
package app.handlers;

import androidx.core.app.ActivityCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livewallpaper.aod.screenlock.zipper.ui.LanguageFragment;

import prefs.Prefs;
import utils.Analytics;

public final class LanguageNavigationAction extends Lambda implements Function0 {
    /**
     * 0 selects the language-confirm branch; 1 and every other value run the same back branch.
     */
    public final int type;
    public final LanguageFragment fragment;

    public LanguageNavigationAction(LanguageFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's fields when called, not when constructed, so it uses the languageCode
     * picked most recently.
     */
    public final void navigate() {
        int type = this.type;
        LanguageFragment fragment = this.fragment;
        String eventName;
        switch (type) {
            case 0:
                if (fragment.prefs != null) {
                    // is_First is set here on both paths; the splash path sets it a second time
                    // before navigating.
                    Prefs.setFlag(fragment.requireContext(), "is_First");
                }

                // Both paths store the chosen code and then apply it as the locale. Outside the
                // splash flow the activity is recreated; from the splash flow navigation moves
                // to myMainMenuFragment.
                boolean fromSplash = fragment.fromSplash;
                eventName = "language_fragment_forward_btn_from";
                // Logged on both paths, before any language setting changes.
                Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                if (!fromSplash) {
                    if (fragment.prefs != null) {
                        // The code is stored before the locale is applied and the activity
                        // rebuilt, so the new value is already written when the activity comes
                        // back.
                        Prefs.putString(fragment.requireContext(), "language_code", fragment.languageCode);
                    }

                    Analytics.setLocale(fragment, fragment.languageCode);
                    // Rebuilds the activity and its views after setLocale has run.
                    ActivityCompat.recreate(fragment.requireActivity());
                } else {
                    if (fragment.prefs != null) {
                        Prefs.putString(fragment.requireContext(), "language_code", fragment.languageCode);
                    }

                    Analytics.setLocale(fragment, fragment.languageCode);
                    if (fragment.prefs != null) {
                        Prefs.setFlag(fragment.requireContext(), "is_First");
                    }

                    // findNavController throws IllegalStateException if the fragment is not inside
                    // a navigation host.
                    NavHostFragment.findNavController(fragment).navigate(R.id.myMainMenuFragment, null);
                }
                break;
            case 1:
                // From the splash flow, the back action does nothing at all, not even logging.
                if (!fragment.fromSplash) {
                    eventName = "language_fragment_back_press";
                    Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                    // The boolean result of popBackStack is ignored.
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                break;
            default:
                // Same as case 1, so any type other than 0 or 1 also acts as back.
                if (!fragment.fromSplash) {
                    eventName = "language_fragment_back_press";
                    Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
        }

    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All branches call the same method; the type check inside navigate is what differs.
        switch (this.type) {
            case 0:
                this.navigate();
                break;
            case 1:
                this.navigate();
                break;
            default:
                this.navigate();
        }

        return unit;
    }
}
