/*
 * Handles a four-argument selection callback: it shows a message with the selected index and
 * stores the new text as the fragment's selected question.
 */
package app.handlers;

import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.Analytics;

public final class SecurityQuestionSelectListener extends Lambda<Unit> implements Function4<Integer, CharSequence, Integer, Object, Unit> {
    public final SecurityQuestionFragment fragment;

    public SecurityQuestionSelectListener(SecurityQuestionFragment securityQuestionFragment) {
        super(4);
        this.fragment = securityQuestionFragment;
    }

    @Override
    public final Unit invoke(Integer position, CharSequence text, Integer selectedIndex, Object newTextValue) {
        // Unboxing throws NullPointerException if position is null.
        position.intValue();
        String selectedText = (String) text;
        int selected = selectedIndex.intValue();
        // The cast throws ClassCastException if newTextValue is not a String; a null passes the
        // cast and fails the check below.
        String newText = (String) newTextValue;
        Intrinsics.checkNotNullParameter(newText, "newText");

        Analytics.showMessage(this.fragment, selected + " selected!");
        // Only the new text is kept; the selected text and index are not stored.
        this.fragment.selectedQuestion = newText;
        return Unit.INSTANCE;
    }
}
