/*
 * Completion listener for a Boolean task that only logs under the tag "remote_ids": the task's
 * result on success, or a fixed message on failure without the exception. The SplashFragment given
 * to the constructor is not kept.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import livewallpaper.aod.screenlock.zipper.ui.SplashFragment;

/**
 * Completion of the second fetchAndActivate: logs whether new values were activated.
 */
public final class ConfigActivatedListener implements OnCompleteListener<Boolean> {
    public ConfigActivatedListener(SplashFragment splashFragment) {
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("remote_ids", "Config params updated: " + task.getResult());
        } else {
            Log.d("remote_ids", "Config fetch failed");
        }
    }
}
