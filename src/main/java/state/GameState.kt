package state

import android.content.Context
import app.scene.SceneNode
import app.scene.Uimage
import easing.Easing
import java.util.Calendar
import lockscreen.TextNode

/**
 * The app's string store (the "pref" file) and the lock scene's shared state.
 */
object GameState {
    @JvmField
    var rootNode: SceneNode? = null
    @JvmField
    var targetNode: SceneNode? = null
    @JvmField
    @Volatile
    var stopped = false
    @JvmField
    var closing = false

    @JvmField
    var now: Calendar? = null
    @JvmField
    var timeLabel: TextNode? = null
    @JvmField
    var dateLabel: TextNode? = null
    @JvmField
    var secondaryNode: SceneNode? = null
    @JvmField
    var leftShapes: ArrayList<Uimage>? = null
    @JvmField
    var rightShapes: ArrayList<Uimage>? = null
    @JvmField
    var offset = 0.0

    /**
     * The value from [from] toward [to] after [t] of [duration]; t is held inside 0..duration.
     */
    @JvmStatic
    fun ease(easing: Easing, t: Double, from: Double, to: Double, duration: Double): Double {
        val progress = if (duration <= 0.0) 1.0 else (t / duration).coerceIn(0.0, 1.0)
        return from + (to - from) * easing.apply(progress)
    }

    @JvmStatic
    fun saveString(context: Context, key: String, value: String) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).all[key]?.toString()
    }

    /**
     * Parses the stored string; 0 when the key is absent or not a number.
     */
    @JvmStatic
    fun getInt(context: Context, key: String): Int {
        return getString(context, key)?.trim()?.toIntOrNull() ?: 0
    }
}
