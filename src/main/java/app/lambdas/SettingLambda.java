package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livewallpaper.aod.screenlock.zipper.ui.FragmentSetting;

/** Code 1 is the settings rate dialog's callback; like the menu's, it has nothing left to do. */
public final class SettingLambda extends Lambda implements Function0 {
    public SettingLambda(int code, FragmentSetting setting) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
