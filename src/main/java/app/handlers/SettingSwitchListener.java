/*
 * Saves settings-screen switches as "1" or "0" strings through GameState, one listener per switch,
 * with mode choosing the key that is written. Modes 0 and 1 store the checked state directly. Any
 * other mode handles the password lock and may refuse the change. Only presses are acted on.
 */
package app.handlers;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Switch;

import nb.SecuritySettingsBinding;
import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword;
import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting;

import state.GameState;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 writes SoActivePref, 1 writes VibratActivePref, and any other value handles the password
     * switch.
     */
    public final int mode;
    public final FragmentSetting setting;

    public SettingSwitchListener(FragmentSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        // Value for the off state; the password branch changes it to "1" when turning on with a
        // password already set.
        String value = "0";
        FragmentSetting setting = this.setting;
        switch (mode) {
            case 0:
                if (button.isPressed()) {
                    // For example, checking the switch stores "1" and unchecking it stores "0".
                    GameState.saveString(setting, "SoActivePref", isChecked ? "1" : value);
                }
                break;
            case 1:
                if (button.isPressed()) {
                    GameState.saveString(setting, "VibratActivePref", isChecked ? "1" : value);
                }
                break;
            default:
                if (button.isPressed()) {
                    if (isChecked) {
                        if (!setting.passwordSet) {
                            // No password stored yet: undo the toggle and let the user create one first
                            SecuritySettingsBinding binding = setting.binding;
                            Switch toggle = null;
                            if (binding != null) {
                                toggle = binding.firstToggle;
                            }

                            if (toggle != null) {
                                toggle.setChecked(false);
                            }

                            // Returns without any write, so PasswordSet keeps its earlier value.
                            setting.startActivity(new Intent(setting, FragmentApplyPassword.class));
                            return;
                        }
                        // Turning on with a password already set leads to "1" being recorded
                        // below.
                        value = "1";
                    } else {
                        // The key includes a trailing space, which every reader must match
                        // exactly. On turning off, it is set to "1" and pass is cleared, and then
                        // the write after this block sets it to "0".
                        GameState.saveString(setting, "PasswordSet ", "1");
                        GameState.saveString(setting, "pass", "");
                    }

                    // The last write wins: unchecking ends at "0", and checking with a password
                    // set ends at "1".
                    GameState.saveString(setting, "PasswordSet ", value);
                }
        }

    }
}
