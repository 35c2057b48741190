package app.handlers;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import livewallpaper.aod.screenlock.zipper.ui.LanguageFragment;

import prefs.Prefs;
import utils.Analytics;

/**
 * Type 0 is the forward button; any other type is back.
 */
public final class LanguageNavigationAction extends ja.f_2 implements ia.a_2 {
    public final int type;
    public final LanguageFragment fragment;

    public LanguageNavigationAction(LanguageFragment fragment, int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    public final void navigate() {
        int type = this.type;
        LanguageFragment fragment = this.fragment;
        String eventName;
        switch (type) {
            case 0:
                // Every Prefs write here is skipped while fragment.prefs is null.
                if (fragment.prefs != null) {
                    Prefs.putFlag(fragment.requireContext(), "is_First");
                }

                // Both paths store the chosen code and then apply it as the locale. Outside the
                // splash flow the activity goes to u0.e_2.c; from the splash flow navigation moves
                // to myMainMenuFragment.
                boolean fromSplash = fragment.fromSplash;
                eventName = "language_fragment_forward_btn_from";
                Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                if (!fromSplash) {
                    if (fragment.prefs != null) {
                        Prefs.putString(fragment.requireContext(), "language_code", fragment.languageCode);
                    }

                    Analytics.setLocale(fragment, fragment.languageCode);
                    u0.e_2.c(fragment.requireActivity());
                } else {
                    if (fragment.prefs != null) {
                        Prefs.putString(fragment.requireContext(), "language_code", fragment.languageCode);
                    }

                    Analytics.setLocale(fragment, fragment.languageCode);
                    if (fragment.prefs != null) {
                        Prefs.putFlag(fragment.requireContext(), "is_First");
                    }

                    sa.x_2.i(fragment).l(R.id.myMainMenuFragment, null);
                }
                break;
            case 1:
                // Back does nothing when the screen came from the splash flow, so the user must go
                // forward.
                if (!fragment.fromSplash) {
                    eventName = "language_fragment_back_press";
                    Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                    sa.x_2.i(fragment).n();
                }
                break;
            default:
                if (!fragment.fromSplash) {
                    eventName = "language_fragment_back_press";
                    Analytics.logEvent(eventName, eventName.concat(" -->  Click"));
                    sa.x_2.i(fragment).n();
                }
        }

    }

    @Override
    public final Object b() {
        z9.h_2 unit = z9.h_2.a;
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
