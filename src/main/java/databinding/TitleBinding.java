/*
 * Binding over an already inflated view: bind finds the switch by id among the view's children and
 * wraps both, and getRoot returns the view as a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** Views of main_drawer, the drawer panel of the main menu, with its lock switch. */
public final class TitleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch toggle;

    public TitleBinding(LinearLayout rootView, Switch toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    public static TitleBinding bind(View view) {
        Switch toggle = ViewBindings.findChildViewById(view, R.id.toggle);
        // A missing switch fails here with a NullPointerException naming the id's resource,
        // instead of a null field failing later.
        if (toggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toggle)));
        }
        return new TitleBinding((LinearLayout) view, toggle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
