/*
 * Kotlin one-argument function object whose effect is picked by code: only code 14 acts, and any
 * other code just returns Unit. Code 14 expects a SeekBar, stores its progress through GameState
 * and closes the active dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting;

import state.GameState;
import utils.Analytics;

/** Code 14 is the speed dialog's done: the seek bar's value becomes "SpeedActivePref". */
public final class SettingCallback extends Lambda implements Function1 {
    public final int code;
    public final FragmentSetting setting;

    public SettingCallback(int code, FragmentSetting setting) {
        super(1);
        this.code = code;
        this.setting = setting;
    }

    @Override
    public final Object invoke(Object value) {
        switch (code) {
            case 14: {
                SeekBar seekBar = (SeekBar) value;
                if (seekBar != null) {
                    // Progress is stored as text, e.g. 7 becomes "7"; a null argument skips the
                    // save.
                    GameState.saveString(setting, "SpeedActivePref", "" + seekBar.getProgress());
                }
                // The dialog is dismissed even when nothing was saved.
                Dialog dialog = Analytics.activeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default:
        }
        return Unit.INSTANCE;
    }
}
