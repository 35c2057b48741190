/*
 * View binding for the PIN layout. inflate builds the view tree without a parent, and the private
 * constructor looks up, once each, the ten digit keys, a back key, four dots, a label and the
 * toolbar, so callers reach them as final fields. The nested Toolbar does the same for the bar's
 * three views. getRoot returns the inflated tree to attach.
 */
package nb;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** View binding of activity_apply_password (the PIN screen). */
public final class ApplyPasswordBinding implements ViewBinding {
    /**
     * Each field is null when its id is missing from the layout, since findViewById returns null
     * rather than throwing.
     */
    private final View rootView;
    public final Toolbar toolbar;
    public final TextView goldNum0, goldNum1, goldNum2, goldNum3, goldNum4, goldNum5, goldNum6, goldNum7, goldNum8, goldNum9;
    public final TextView goldBackBtn;
    public final ImageView dotGold1, goldDot2, goldDot3, goldDot4;
    public final TextView goldPasswordId;

    /** The screen's top bar: title, settings and back. */
    public static final class Toolbar {
        public final TextView titleView;
        public final View settingsButton;
        public final View backButton;

        Toolbar(View bar) {
            titleView = bar.findViewById(R.id.titleView);
            settingsButton = bar.findViewById(R.id.settingsButton);
            backButton = bar.findViewById(R.id.backButton);
        }
    }

    private ApplyPasswordBinding(View root) {
        this.rootView = root;
        // The toolbar id must be present in the layout; otherwise Toolbar receives a null view and
        // its first lookup throws.
        toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        goldNum0 = root.findViewById(R.id.goldNum0);
        goldNum1 = root.findViewById(R.id.goldNum1);
        goldNum2 = root.findViewById(R.id.goldNum2);
        goldNum3 = root.findViewById(R.id.goldNum3);
        goldNum4 = root.findViewById(R.id.goldNum4);
        goldNum5 = root.findViewById(R.id.goldNum5);
        goldNum6 = root.findViewById(R.id.goldNum6);
        goldNum7 = root.findViewById(R.id.goldNum7);
        goldNum8 = root.findViewById(R.id.goldNum8);
        goldNum9 = root.findViewById(R.id.goldNum9);
        goldBackBtn = root.findViewById(R.id.goldBackBtn);
        dotGold1 = root.findViewById(R.id.dotGold1);
        goldDot2 = root.findViewById(R.id.goldDot2);
        goldDot3 = root.findViewById(R.id.goldDot3);
        goldDot4 = root.findViewById(R.id.goldDot4);
        goldPasswordId = root.findViewById(R.id.goldPasswordId);
    }

    public static ApplyPasswordBinding inflate(LayoutInflater inflater) {
        // With a null parent the tree is not attached to anything, and root layout parameters
        // meant for a parent are not applied. The caller attaches it through getRoot.
        return new ApplyPasswordBinding(inflater.inflate(R.layout.activity_apply_password, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
