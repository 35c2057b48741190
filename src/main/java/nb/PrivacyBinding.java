/*
 * Wraps an inflated main_content view. bind() looks up the lock switch among the given view's
 * descendants and pairs it with that view, cast to ConstraintLayout. ToolbarBinding uses it this
 * way, and getRoot() returns the same view.
 */
package nb;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** Views of main_content, the main menu's content, with its lock switch. */
public final class PrivacyBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final Switch toggle;

    public PrivacyBinding(ConstraintLayout contentLayout, Switch toggle) {
        this.contentLayout = contentLayout;
        this.toggle = toggle;
    }

    public static PrivacyBinding bind(View view) {
        // A missing switch fails at bind time with the resource name in the message, so the toggle
        // field is never null.
        Switch toggle = ViewBindings.findChildViewById(view, R.id.toggle);
        if (toggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toggle)));
        }
        return new PrivacyBinding((ConstraintLayout) view, toggle);
    }

    @Override
    public View getRoot() {
        return contentLayout;
    }
}
