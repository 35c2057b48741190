/*
 * Releases the fragment's current MediaPlayer when playback finishes and clears the fragment's
 * reference to it.
 */
package app.handlers;

import android.media.MediaPlayer;

import livewallpaper.aod.screenlock.zipper.ui.FragmentSoundSelection;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FragmentSoundSelection fragment;

    public SoundCompletionListener(FragmentSoundSelection fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        FragmentSoundSelection fragment = this.fragment;
        // Reads the fragment's field rather than the player argument, so whichever player the
        // fragment holds at that moment is released.
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Cleared even if it was already null, so the fragment never keeps a released player.
        fragment.mediaPlayer = null;
    }
}
