package app.launcher;

import android.app.Activity;

import livewallpaper.aod.screenlock.zipper.service.LockScreenService;

public final class LockScreenLauncher {
    /**
     * Shows the lock now, as the lock service does on screen-off.
     */
    public static void start(Activity activity) {
        LockScreenService.startService(activity);
    }
}
