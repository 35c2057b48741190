package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import permissions.Permissions;

/**
 * Code 4 is the permission dialog's OK: it closes the dialog and opens the overlay setting. Code 5
 * is the speed dialog's done: it hands the seek bar to the callback.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object first;
    public final int code;
    public final Object second;

    public ButtonClickListener(Object first, int code, Object second) {
        this.first = first;
        this.code = code;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 4: {
                ((Dialog) first).dismiss();
                Activity activity = (Activity) second;
                Permissions.requestOverlayPermission(activity);
                break;
            }
            case 5:
                ((Function1) first).invoke(second);
                break;
            default:
        }
    }
}
