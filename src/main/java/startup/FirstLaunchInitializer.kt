package startup

import android.content.Context
import state.GameState

/** Stores, on the first launch, the defaults that differ from what an absent key reads as. */
object FirstLaunchInitializer {

    @JvmStatic
    fun initialize(context: Context) {
        // Zipper sound and vibration start on.
        GameState.saveString(context, "SoActivePref", "1")
        GameState.saveString(context, "VibratActivePref", "1")
    }
}
