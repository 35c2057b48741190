package permissions

import android.app.ActivityManager
import android.content.Context
import livewallpaper.aod.screenlock.zipper.service.LiveService

object Permissions {
    /** True while LiveService (the screen-off lock service) runs. */
    @JvmStatic
    fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == LiveService::class.java.name }
    }
}
