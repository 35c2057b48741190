/*
 * Applies a sound choice when called as a one-argument Kotlin function with the chosen index. Type
 * 0 selects the sound on the fragment and also saves the index. Any other type only selects it.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import livewallpaper.aod.screenlock.zipper.ui.FragmentSoundSelection;

import prefs.Prefs;

public final class SoundVolumeAction extends Lambda implements Function1 {
    /**
     * 0 also saves the index; any other value only selects the sound.
     */
    public final int type;
    public final FragmentSoundSelection fragment;

    public SoundVolumeAction(FragmentSoundSelection fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    public final void setSoundVolume(int index) {
        int type = this.type;
        FragmentSoundSelection fragment = this.fragment;
        switch (type) {
            case 0:
                FragmentSoundSelection.selectSound(fragment, index);
                // Also remember the chosen sound
                Prefs prefs = fragment.prefs;
                if (prefs != null) {
                    Integer sound = index;
                    // Writes directly to the "pref" SharedPreferences file through prefs.context.
                    // This step is skipped when prefs is null.
                    SharedPreferences.Editor editor = prefs.context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                    // sound is boxed from an int, so this check always passes.
                    if (sound != null) {
                        editor.putInt("ZIPPER_SOUND", sound);
                        // apply updates the in-memory values at once and writes them to disk in
                        // the background.
                        editor.apply();
                    }
                }
                break;
            default:
                FragmentSoundSelection.selectSound(fragment, index);
        }

    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // The argument must be a Number; null or any other type throws before any
                // selection. For example, an Integer 3 selects index 3 and, for type 0, saves it.
                this.setSoundVolume(((Number) value).intValue());
                break;
            default:
                this.setSoundVolume(((Number) value).intValue());
        }

        return unit;
    }
}
