/*
 * Finish listener for a ticker whose action is picked by kind: 0 starts the zipper's slide-down
 * through TouchState, and any other kind posts finishLock to the running lock service's
 * main-thread handler.
 */
package gesture;

import app.wallpaper.FinishListener;
import app.wallpaper.Ticker;
import livewallpaper.aod.screenlock.zipper.service.LockScreenService;
import touch.TouchState;

/**
 * Kind 0 slides the zipper head down; kind 1 ends the lock on the service's thread.
 */
public final class FinishAction implements FinishListener {
    public final int kind;

    public FinishAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinish(Ticker ticker) {
        switch (this.kind) {
            case 0:
                TouchState.startSlideDown();
                return;
            default:
                // With no live service the finish is dropped.
                LockScreenService service = LockScreenService.instance;
                if (service != null) {
                    service.handler.post(service::finishLock);
                }
        }
    }
}
