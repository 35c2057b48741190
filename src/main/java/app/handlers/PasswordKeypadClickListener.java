/*
 * Applies keypad taps to the password entry fragment: one code goes back, one deletes the last
 * character, and the rest append a digit. Each edit writes the fragment's currentInput field
 * directly and then calls handleDigit with the new length. The fragment therefore reacts to how
 * many digits have been entered.
 */
package app.handlers;

import android.view.View;

import livewallpaper.aod.screenlock.zipper.ui.FragmentApplyPassword;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action codes do not follow digit order. Code 1 appends 9, 3 appends 3, 4 appends 4, 5 appends 5,
 * 6 appends 0, 7 appends 1, 8 appends 2, 9 appends 6 and 10 appends 7. Any other unlisted code
 * appends 8.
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
        switch (action) {
            case 0: {
                fragment.onBackPressed();
                return;
            }
            case 1: {
                fragment.currentInput += '9';
                // The length after appending is passed on. For example, "12" plus 9 gives "129"
                // and handleDigit(3).
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 2: {
                // With two or more characters, the last one is dropped: "123" becomes "12" and
                // handleDigit(2) is called. With one character or none, the input is reset to
                // empty and handleDigit(0) is called, so deleting from an empty entry does not
                // throw.
                if (fragment.currentInput.length() > 1) {
                    String str = fragment.currentInput;
                    String substring = str.substring(0, str.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    fragment.currentInput = substring;
                    fragment.handleDigit(substring.length());
                    return;
                }
                fragment.currentInput = "";
                fragment.handleDigit(0);
                return;
            }
            case 3: {
                fragment.currentInput += '3';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 4: {
                fragment.currentInput += '4';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 5: {
                fragment.currentInput += '5';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 6: {
                fragment.currentInput += '0';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 7: {
                fragment.currentInput += '1';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 8: {
                fragment.currentInput += '2';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 9: {
                fragment.currentInput += '6';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            case 10: {
                fragment.currentInput += '7';
                fragment.handleDigit(fragment.currentInput.length());
                return;
            }
            // Reached for code 11 and for any code not listed above.
            default: {
                fragment.currentInput += '8';
                fragment.handleDigit(fragment.currentInput.length());
            }
        }
    }
}
