/*
 * Lists three zipper sounds as tappable text rows built in code, highlights the stored choice, and
 * plays a sound on tap. A tap hands its 0-based row index to SoundVolumeAction branch 0.
 * selectSound replaces the playing MediaPlayer, starts the new one and moves the highlight. The
 * one mediaPlayer field is shared by selectSound, SoundCompletionListener and onDestroy.
 */
package livewallpaper.aod.screenlock.zipper.ui

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.DispatchLambda
import app.handlers.SoundCompletionListener
import app.handlers.SoundVolumeAction
import app.receiver.BaseActivity
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R
import prefs.Prefs

/** Zipper sounds: a tap plays the sound and stores its index as "ZIPPER_SOUND". */
class FragmentSoundSelection : BaseActivity() {

    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var prefs: Prefs? = null
    private var soundList: LinearLayout? = null

    companion object {
        private val SOUNDS = intArrayOf(R.raw.zipper_sound_1, R.raw.zipper_sound_2, R.raw.zipper_sound_3)

        /** Plays the sound at [index]; SoundCompletionListener releases the player when it ends. */
        @JvmStatic
        fun selectSound(fragment: FragmentSoundSelection, index: Int) {
            // The old player is released before the field is overwritten, so a second tap stops
            // the first sound instead of leaving it running unreferenced.
            fragment.mediaPlayer?.release()
            // MediaPlayer.create returns null when the resource cannot be prepared, which is why
            // the following calls are null-safe. An index outside 0..2 throws on SOUNDS.
            val player = MediaPlayer.create(fragment, SOUNDS[index])
            fragment.mediaPlayer = player
            player?.setOnCompletionListener(SoundCompletionListener(fragment))
            player?.start()
            fragment.markSelected(index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_selection)
        prefs = Prefs(this)
        val list = findViewById<LinearLayout>(R.id.soundList)
        soundList = list
        for (i in SOUNDS.indices) {
            val item = TextView(this)
            // Rows are numbered from 1 for display while the index passed on stays 0-based. For
            // example, the third row shows 3 and passes 2.
            item.text = getString(R.string.sound_item, i + 1)
            item.textSize = 18f
            item.setTextColor(Color.rgb(0x22, 0x22, 0x22))
            item.setPadding(24, 32, 24, 32)
            item.setOnClickListener { SoundVolumeAction(this, 0).invoke(i) }
            list.addView(item)
        }
        // The highlight starts from the "ZIPPER_SOUND" int in the "pref" preferences file. When
        // nothing is stored it falls back to 0, the first sound.
        markSelected(getSharedPreferences("pref", MODE_PRIVATE).getInt("ZIPPER_SOUND", 0))
        findViewById<View>(R.id.backButton).setOnClickListener { DispatchLambda(14, this).invoke() }
    }

    private fun markSelected(index: Int) {
        // Returns without effect if called before onCreate has built the list.
        val list = soundList ?: return
        for (i in 0 until list.childCount) {
            list.getChildAt(i).setBackgroundColor(if (i == index) Color.rgb(0xF5, 0xD7, 0x6E) else Color.TRANSPARENT)
        }
    }

    /**
     * Releasing here stops playback when the screen closes mid-sound.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
