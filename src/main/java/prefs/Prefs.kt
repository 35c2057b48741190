/*
 * Static helpers open the private "pref" file from the given context on each call. Flags can only
 * be set to true here, and a read of an absent key returns false or the caller's default.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags and strings in the app's "pref" file, the file other helpers write too.
 */
class Prefs(@JvmField val context: Context) {
    companion object {
        private fun file(context: Context): SharedPreferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

        @JvmStatic
        fun getFlag(context: Context, key: String): Boolean = file(context).getBoolean(key, false)

        @JvmStatic
        fun setFlag(context: Context, key: String) {
            // apply() updates memory at once and writes to disk in the background, so a read right
            // after sees the new value.
            file(context).edit().putBoolean(key, true).apply()
        }

        @JvmStatic
        fun putString(context: Context, key: String, value: String) {
            file(context).edit().putString(key, value).apply()
        }

        @JvmStatic
        fun getString(context: Context, key: String, default: String): String? = file(context).getString(key, default)
    }
}
