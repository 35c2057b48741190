package touch

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import display.Screen
import kotlin.math.abs
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import state.GameState

/**
 * Runs on the lock's handler with the head's top: each twentieth of the screen height of travel
 * plays the zipper sound ("SoActivePref", sound "ZIPPER_SOUND") and vibrates ("VibratActivePref").
 */
class PositionUpdater(private val top: Double) : Runnable {
    override fun run() {
        val service = LockScreenService.instance ?: return
        if (abs(top - lastTop) < Screen.height / 20.0) {
            return
        }
        lastTop = top
        if (GameState.getString(service, "SoActivePref") == "1") {
            val sound = service.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("ZIPPER_SOUND", 0)
            MediaPlayer.create(service, SOUNDS[Math.floorMod(sound, SOUNDS.size)])?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        }
        if (GameState.getString(service, "VibratActivePref") == "1") {
            val vibrator = service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(20)
            }
        }
    }

    companion object {
        // The sounds of the sound screen, in its order
        private val SOUNDS = intArrayOf(R.raw.zipper_sound_1, R.raw.zipper_sound_2, R.raw.zipper_sound_3)
        private var lastTop = 0.0
    }
}
