package app.handlers;

import android.view.View;

import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves every keypad key. Code 0 goes back and code 2 deletes. The digit codes are
 * not in digit order: 1 gives '9', 3 '3', 4 '4', 5 '5', 6 '0', 7 '1', 8 '2', 9 '6', 10 '7', and
 * any other code gives '8'. Check this table before renumbering buttons.
 */
public final class PasswordKeypadClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentApplyPassword fragment;

    public PasswordKeypadClickListener(FragmentApplyPassword fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        FragmentApplyPassword fragmentApplyPassword = this.fragment;
        switch (i) {
            case 0: {
                fragmentApplyPassword.onBackPressed();
                return;
            }
            case 1: {
                // Each digit key appends one character and then passes the new length to
                // handleDigit. For example, "12" plus '9' becomes "129" and calls handleDigit(3).
                // No length limit is applied here.
                fragmentApplyPassword.currentInput += '9';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 2: {
                // With more than one character, delete drops the last one, so "123" becomes "12"
                // and handleDigit(2) is called. With one or zero characters, the input resets to
                // "" and handleDigit(0) is called, so deleting on empty input is harmless.
                if (fragmentApplyPassword.currentInput.length() > 1) {
                    String str = fragmentApplyPassword.currentInput;
                    String substring = str.substring(0, str.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    fragmentApplyPassword.currentInput = substring;
                    fragmentApplyPassword.handleDigit(substring.length());
                    return;
                }
                fragmentApplyPassword.currentInput = "";
                fragmentApplyPassword.handleDigit(0);
                return;
            }
            case 3: {
                fragmentApplyPassword.currentInput += '3';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 4: {
                fragmentApplyPassword.currentInput += '4';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 5: {
                fragmentApplyPassword.currentInput += '5';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 6: {
                fragmentApplyPassword.currentInput += '0';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 7: {
                fragmentApplyPassword.currentInput += '1';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 8: {
                fragmentApplyPassword.currentInput += '2';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 9: {
                fragmentApplyPassword.currentInput += '6';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            case 10: {
                fragmentApplyPassword.currentInput += '7';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
                return;
            }
            default: {
                fragmentApplyPassword.currentInput += '8';
                fragmentApplyPassword.handleDigit(fragmentApplyPassword.currentInput.length());
            }
        }
    }
}
