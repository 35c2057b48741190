/*
 * Inflates activity_setting with no parent and looks up the back button, the card, three switches
 * and seven text rows once, in the constructor. A screen can then read them as plain fields, and
 * getRoot() returns the inflated root.
 */
package nb;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** View binding of activity_setting (the settings screen). */
public final class SecuritySettingsBinding implements ViewBinding {
    private final View rootView;
    public final View backButton;
    public final ConstraintLayout cardLayout;
    public final Switch soundSwitch, vibrationSwitch, firstToggle;
    public final TextView soundRow, speedRow, changePasswordRow, securityQuestionRow, rateRow, shareRow, moreAppsRow;

    /**
     * Unlike PrivacyBinding.bind, no lookup is checked here. An id absent from the layout leaves
     * its field null, and a view of another type under that id fails its cast at assignment.
     */
    private SecuritySettingsBinding(View root) {
        rootView = root;
        backButton = root.findViewById(R.id.backButton);
        cardLayout = root.findViewById(R.id.cardLayout);
        soundSwitch = root.findViewById(R.id.soundSwitch);
        vibrationSwitch = root.findViewById(R.id.vibrationSwitch);
        firstToggle = root.findViewById(R.id.firstToggle);
        soundRow = root.findViewById(R.id.soundRow);
        speedRow = root.findViewById(R.id.speedRow);
        changePasswordRow = root.findViewById(R.id.changePasswordRow);
        securityQuestionRow = root.findViewById(R.id.securityQuestionRow);
        rateRow = root.findViewById(R.id.rateRow);
        shareRow = root.findViewById(R.id.shareRow);
        moreAppsRow = root.findViewById(R.id.moreAppsRow);
    }

    public static SecuritySettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params are not resolved against any container.
        // attachToRoot has to be false because there is nothing to attach to.
        return new SecuritySettingsBinding(inflater.inflate(R.layout.activity_setting, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
