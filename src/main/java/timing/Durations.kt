package timing

import android.content.Context
import state.GameState

/**
 * Tween lengths in update ticks, from the speed setting ("SpeedActivePref", 350 by default).
 */
object Durations {
    @JvmField
    var base = 350

    @JvmStatic
    fun load(context: Context) {
        val speed = GameState.getInt(context, "SpeedActivePref")
        base = if (speed > 0) speed else 350
    }
}
