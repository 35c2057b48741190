/*
 * Handles the three buttons on the zipper theme preview: going back, an action behind an
 * interstitial ad, and starting the lock screen. Starting requires the overlay permission. Without
 * it, a dialog about the permission is shown and its OK button listener takes over.
 */
package app.handlers;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ThemePreviewBinding;
import app.dispatch.DispatchLambda;
import app.launcher.LockScreenLauncher;
import app.listeners.ButtonClickListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.io1;
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import livewallpaper.aod.screenlock.zipper.ui.ZipperThemePreviewActivity;

import display.Screen;


import utils.Analytics;

/**
 * Action 0 goes back, 1 runs the ad flow, and any other value tries to start the lock screen.
 */
public final class ThemePreviewClickListener implements View.OnClickListener {
    public final int action;
    public final ZipperThemePreviewActivity activity;

    public ThemePreviewClickListener(ZipperThemePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // If the ad manager, the binding or the preview layout is null, the click does
                // nothing, including the DispatchLambda follow-up with code 17.
                io1 ads = activity.adManager;
                if (ads != null) {
                    boolean adEnabled = Analytics.previewAdEnabled;
                    String adUnitId = Analytics.adUnitId;
                    ThemePreviewBinding themePreviewBinding = activity.binding;
                    if (themePreviewBinding != null) {
                        ConstraintLayout constraintLayout = themePreviewBinding.previewLayout;
                        if (constraintLayout != null) {
                            ShowTwoInterAdKt.showTwoInterAd(ads, activity, adEnabled, adEnabled, adUnitId, adUnitId, "theme_preview_activity", constraintLayout, new DispatchLambda(17, activity));
                        }
                    }
                }
                return;
            }
            default: {
                // canDrawOverlays reports whether this app may draw over other apps, and the lock
                // screen is launched only when it may.
                if (!Settings.canDrawOverlays(activity)) {
                    // Ask for the overlay permission before the lock screen can be shown
                    Dialog dialog = new Dialog(activity);
                    // A window feature must be requested before setContentView, so these two
                    // lines cannot swap.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.permission_dialog);
                    // The lookups below search the content view set above.
                    dialog.show();
                    // Glide loads the raw resource into animationView, with the load tied to the
                    // activity's lifecycle.
                    Glide.with(activity).load(R.raw.dialog)
                            .into((ImageView) dialog.findViewById(R.id.animationView));
                    // The width is 80% of Screen.width, truncated to an int; for example, 1080
                    // gives 864. Only the existing params object is changed.
                    dialog.findViewById(R.id.main_lay).getLayoutParams().width = (int) (Screen.width * 0.8d);
                    // The OK listener, code 4, receives both the dialog and the activity.
                    dialog.findViewById(R.id.buttonOk).setOnClickListener(new ButtonClickListener(dialog, 4, activity));
                } else {
                    LockScreenLauncher.start(activity);
                }
            }
        }
    }
}
