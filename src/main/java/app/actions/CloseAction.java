/*
 * Kotlin no-argument function object, shared as INSTANCE, that dismisses whatever dialog
 * Analytics.activeDialog holds when invoked, does nothing when that is null, and returns Unit.
 */
package app.actions;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.Analytics;

/** Closes the dialog kept in Analytics.activeDialog. */
public final class CloseAction extends Lambda implements Function0 {
    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Dialog dialog = Analytics.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
