/*
 * Dispatches clicks on the settings screen by action code. Codes 0 and 2, and any unlisted code,
 * go through showTwoInterAd with the ad manager, the settings card layout and a
 * SettingActionRunnable carrying 0, 2 or 3. Code 2 first requires the fragment's password flag.
 * Code 1 builds a speed chooser dialog held in the shared Analytics.activeDialog field. Codes 3 to
 * 5 open the rate dialog, share the app or open a store page.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.CloseAction;
import app.callbacks.SettingCallback;
import nb.SecuritySettingsBinding;
import app.lambdas.SettingLambda;
import app.listeners.ButtonClickListener;
import app.utils.ActionClickListener;

import com.google.android.gms.internal.ads.io1;
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting;

import kotlin.jvm.internal.Intrinsics;

import state.GameState;
import utils.Analytics;

/**
 * The fragment serves both as the host and as the Context for dialogs, stored values and intents;
 * action is fixed per button.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentSetting fragment;

    public SettingClickListener(FragmentSetting fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // If the ad manager, the binding or the card layout is null, the click does
                // nothing at all, and the follow-up runnable does not run either.
                io1 ads = fragment.adManager;
                if (ads != null) {
                    boolean adEnabled = Analytics.settingAdEnabled;
                    String adUnitId = Analytics.adUnitId;
                    SecuritySettingsBinding binding = fragment.binding;
                    if (binding != null) {
                        ConstraintLayout cardLayout = binding.cardLayout;
                        if (cardLayout != null) {
                            // The same enabled flag and ad unit id fill both pairs of ad
                            // parameters, and the string names the calling screen.
                            ShowTwoInterAdKt.showTwoInterAd(ads, fragment, adEnabled, adEnabled, adUnitId, adUnitId, "fragment_setting", cardLayout, new SettingActionRunnable(fragment, 0));
                        }
                    }
                }
                return;
            }
            case 1: {
                // Callback with code 14 bound to the fragment; it is handed to the Done button's
                // listener together with the seek bar.
                SettingCallback settingCallback = new SettingCallback(14, fragment);
                CloseAction closeAction = CloseAction.INSTANCE;
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                View speedLayout = layoutInflater.inflate(R.layout.speed_chooser_layout, null);
                // Speed chooser dialog with the inflated layout as its custom view
                AlertDialog speedDialog = new AlertDialog.Builder(fragment).create();
                // The dialog is published through the static field before it is set up. The show
                // call at the end reads that field back rather than this local.
                Analytics.activeDialog = speedDialog;
                speedDialog.setView(speedLayout);
                Window window = speedDialog.getWindow();
                if (window != null) {
                    // A transparent window background means only the custom layout's own drawing
                    // is visible.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Each view is null-checked, so a layout that lacks close, done or seekBar still
                // opens the dialog, just without that control.
                Button closeButton = speedLayout != null ? speedLayout.findViewById(R.id.close) : null;
                Button doneButton = speedLayout != null ? speedLayout.findViewById(R.id.done) : null;
                SeekBar seekBar = speedLayout != null ? speedLayout.findViewById(R.id.seekBar) : null;
                if (seekBar != null) {
                    // The seek bar starts at the stored SpeedActivePref value.
                    seekBar.setProgress(GameState.getInt(fragment, "SpeedActivePref"));
                }
                if (doneButton != null) {
                    doneButton.setOnClickListener(new ButtonClickListener(settingCallback, 5, seekBar));
                }
                if (closeButton != null) {
                    // Close listener built with code 2 on the shared close action.
                    closeButton.setOnClickListener(new ActionClickListener(closeAction, 2));
                }
                Dialog dialog = Analytics.activeDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 2: {
                // Until a password is enabled, password settings are refused with a message and no
                // ad is attempted.
                if (!fragment.passwordEnabled) {
                    String string = fragment.getString(R.string.first_enable_password);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Analytics.showMessage(fragment, string);
                } else {
                    io1 ads = fragment.adManager;
                    if (ads != null) {
                        boolean adEnabled = Analytics.settingAdEnabled;
                        String adUnitId = Analytics.adUnitId;
                        SecuritySettingsBinding binding = fragment.binding;
                        if (binding != null) {
                            ConstraintLayout cardLayout = binding.cardLayout;
                            if (cardLayout != null) {
                                ShowTwoInterAdKt.showTwoInterAd(ads, fragment, adEnabled, adEnabled, adUnitId, adUnitId, "fragment_setting", cardLayout, new SettingActionRunnable(fragment, 2));
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // The lambda with code 1 and the fragment is passed along with the rate dialog.
                Analytics.showRateDialog(fragment, new SettingLambda(1, fragment));
                return;
            }
            case 4: {
                Analytics.shareApp(fragment);
                return;
            }
            case 5: {
                try {
                    // Opens the developer's store page through ACTION_VIEW. Any exception, such as
                    // no app being able to handle the intent, is printed and ignored.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps+Studio")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Any code above 5 lands here and, after the ad flow, runs the runnable with code 3.
            default: {
                io1 ads = fragment.adManager;
                if (ads != null) {
                    boolean adEnabled = Analytics.settingAdEnabled;
                    String adUnitId = Analytics.adUnitId;
                    SecuritySettingsBinding binding = fragment.binding;
                    if (binding != null) {
                        ConstraintLayout cardLayout = binding.cardLayout;
                        if (cardLayout != null) {
                            ShowTwoInterAdKt.showTwoInterAd(ads, fragment, adEnabled, adEnabled, adUnitId, adUnitId, "fragment_setting", cardLayout, new SettingActionRunnable(fragment, 3));
                        }
                    }
                }
            }
        }
    }
}
