/*
 * Reacts to picking an item in the style list: each of three listener kinds stores the picked
 * position under its own key. With the overlay permission, the position is saved as text, the
 * adapter is pointed at it and redrawn, and the lock screen is started. Without it, only the
 * permission dialog is shown and nothing is saved.
 */
package app.handlers;

import android.provider.Settings;

import app.adapter.StyleAdapter;
import app.launcher.LockScreenLauncher;

import livewallpaper.aod.screenlock.zipper.ui.ActivityAllStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import state.GameState;

/**
 * One-argument Kotlin function handed to the list. action picks the key: 0 uses SelectedWallpaper,
 * 1 uses zipper, and any other value uses row.
 */
public final class WallpaperSelectLambda extends Lambda implements Function1 {
    public final int action;
    public final ActivityAllStyle activity;

    public WallpaperSelectLambda(ActivityAllStyle activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    // Stores the chosen item under the key of this style kind and refreshes the list,
    // or asks for the overlay permission first
    public final void onItemSelected(int position) {
        switch (this.action) {
            case 0:
                // Checked on every pick, so a permission granted later takes effect on the next
                // tap.
                if (Settings.canDrawOverlays(activity)) {
                    // The position is stored as a decimal string; for example, 3 becomes "3".
                    GameState.saveString(activity, "SelectedWallpaper", "" + position);
                    StyleAdapter styleAdapter = activity.adapter;
                    if (styleAdapter != null) {
                        // selectedPosition is set before notifyDataSetChanged so the redraw marks
                        // the new item. A null adapter skips only the redraw.
                        styleAdapter.selectedPosition = position;
                        styleAdapter.notifyDataSetChanged();
                    }
                    // Started only after the choice has been saved.
                    LockScreenLauncher.start(activity);
                } else {
                    ActivityAllStyle.showPermissionDialog(activity);
                }
                return;
            case 1:
                if (Settings.canDrawOverlays(activity)) {
                    GameState.saveString(activity, "zipper", "" + position);
                    StyleAdapter styleAdapter = activity.adapter;
                    if (styleAdapter != null) {
                        styleAdapter.selectedPosition = position;
                        styleAdapter.notifyDataSetChanged();
                    }
                    LockScreenLauncher.start(activity);
                } else {
                    ActivityAllStyle.showPermissionDialog(activity);
                }
                return;
            default:
                if (Settings.canDrawOverlays(activity)) {
                    GameState.saveString(activity, "row", "" + position);
                    StyleAdapter styleAdapter = activity.adapter;
                    if (styleAdapter != null) {
                        styleAdapter.selectedPosition = position;
                        styleAdapter.notifyDataSetChanged();
                    }
                    LockScreenLauncher.start(activity);
                } else {
                    ActivityAllStyle.showPermissionDialog(activity);
                }
                return;
        }
    }

    /**
     * All three branches do the same thing: the argument is cast to Number and its int value
     * passed on, so anything that is not a number throws ClassCastException. The result is always
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                onItemSelected(((Number) obj).intValue());
                return unit;
            case 1:
                onItemSelected(((Number) obj).intValue());
                return unit;
            default:
                onItemSelected(((Number) obj).intValue());
                return unit;
        }
    }
}
