package touch

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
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
            try {
                val generator = tones ?: ToneGenerator(AudioManager.STREAM_SYSTEM, 60).also { tones = it }
                generator.startTone(TONES[Math.floorMod(sound, TONES.size)], 30)
            } catch (e: RuntimeException) {
                tones = null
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
        private val TONES = intArrayOf(ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_CDMA_PIP)
        private var lastTop = 0.0
        private var tones: ToneGenerator? = null
    }
}
