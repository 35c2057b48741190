package permissions

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import livewallpaper.aod.screenlock.zipper.service.LiveService

object Permissions {
    /** True while LiveService (the screen-off lock service) runs. */
    @JvmStatic
    fun isServiceRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == LiveService::class.java.name }
    }

    /** The lock's foreground service shows a notification, which needs the permission from API 33. */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** Opens the system screen where the user lets this app draw over other apps. */
    @JvmStatic
    fun requestOverlayPermission(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
