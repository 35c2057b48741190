package lockscreen

import livewallpaper.aod.screenlock.zipper.service.LiveService
import livewallpaper.aod.screenlock.zipper.service.LockScreenService
import state.GameState

object ScreenOffHandler {
    /**
     * Shows the lock when the lock switch is on ("active" is "1") and it is not showing yet.
     */
    @JvmStatic
    fun onScreenOff(service: LiveService) {
        if (GameState.getString(service, "active") == "1" && LockScreenService.instance == null) {
            LockScreenService.startService(service)
        }
    }
}
