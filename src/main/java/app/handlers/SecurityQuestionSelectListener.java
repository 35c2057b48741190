package app.handlers;

import livewallpaper.aod.screenlock.zipper.ui.SecurityQuestionFragment;

import callbacks.Callback4;
import common.AppUtils;
import core.UnitValue;
import functional.LambdaBase;
import utils.Analytics;

public final class SecurityQuestionSelectListener extends LambdaBase implements Callback4 {
    public final SecurityQuestionFragment fragment;

    public SecurityQuestionSelectListener(SecurityQuestionFragment securityQuestionFragment) {
        super(4);
        this.fragment = securityQuestionFragment;
    }

    @Override
    public final Object invoke(Integer position, CharSequence text, Integer selectedIndex, Object newTextValue) {
        position.intValue();
        String selectedText = (String) text;
        int selected = selectedIndex.intValue();
        String newText = (String) newTextValue;
        AppUtils.checkParameterNotNull("newText", newText);

        // The message shows the selected index, not the text, e.g. "2 selected!".
        Analytics.showMessage(this.fragment, selected + " selected!");
        // newText becomes the fragment's selected question, not the text argument. It is
        // null-checked before it is stored.
        this.fragment.selectedQuestion = newText;
        return UnitValue.INSTANCE;
    }
}
