/*
 * Click listener whose effect is picked by code: code 2 casts action to a no-argument function and
 * invokes it, and other codes ignore the click.
 */
package app.utils;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Code 2 runs the captured action (the speed dialog's close). */
public final class ActionClickListener implements View.OnClickListener {
    public final Object action;
    public final int code;

    public ActionClickListener(Object action, int code) {
        this.action = action;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 2:
                ((Function0) action).invoke();
                break;
            default:
        }
    }
}
