/*
 * Runs one of four actions from the settings screen when called as a Kotlin no-argument function,
 * chosen by the type fixed at construction. Types 0, 2 and any value other than 0 to 2 open
 * another activity, with the settings screen as the Intent's context. Type 1 closes the settings
 * screen itself.
 */
package app.handlers;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword;
import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting;
import livewallpaper.aod.screenlock.zipper.ui.FragmentSoundSelection;
import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment;

public final class SettingActionRunnable extends Lambda implements Function0 {
    /**
     * 0 opens sound selection, 1 finishes, 2 opens password entry, and every other value opens the
     * security question screen.
     */
    public final int type;
    public final FragmentSetting setting;

    public SettingActionRunnable(FragmentSetting setting, int type) {
        super(0);
        this.type = type;
        this.setting = setting;
    }

    /**
     * setting is the Context for every Intent here, and each new screen is launched from it.
     */
    public final void navigate() {
        int type = this.type;
        FragmentSetting setting = this.setting;
        switch (type) {
            case 0:
                setting.startActivity(new Intent(setting, FragmentSoundSelection.class));
                break;
            case 1:
                // Closes the settings screen instead of opening another.
                setting.finish();
                break;
            case 2:
                setting.startActivity(new Intent(setting, FragmentApplyPassword.class));
                break;
            default:
                // Negative types and types above 2 also land here.
                setting.startActivity(new Intent(setting, SecurityQuestionFragment.class));
        }

    }

    /**
     * Every type takes the same path through navigate(). The result is always kotlin.Unit.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                this.navigate();
                break;
            case 1:
                this.navigate();
                break;
            case 2:
                this.navigate();
                break;
            default:
                this.navigate();
        }

        return unit;
    }
}
