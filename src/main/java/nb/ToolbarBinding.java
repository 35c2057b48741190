/*
 * Inflates fragment_main_menu, whose root is a DrawerLayout, and binds two sections through their
 * own bind methods. The view with id settingsButton becomes a PrivacyBinding and the view with id
 * titleView a TitleBinding. Callers reach the lock switches as settingsButton.toggle and
 * titleView.toggle.
 */
package nb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import databinding.TitleBinding;

/** Views of fragment_main_menu: the drawer layout, its content (settingsButton) and its panel (titleView). */
public final class ToolbarBinding implements ViewBinding {
    public final DrawerLayout drawerLayout;
    public final PrivacyBinding settingsButton;
    public final TitleBinding titleView;

    public ToolbarBinding(DrawerLayout drawerLayout, PrivacyBinding settingsButton, TitleBinding titleView) {
        this.drawerLayout = drawerLayout;
        this.settingsButton = settingsButton;
        this.titleView = titleView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent and attach go straight to the inflater. The DrawerLayout cast holds only when
        // attach is false or parent is null, because otherwise inflate returns the parent.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.fragment_main_menu, parent, attach);
        return new ToolbarBinding(root, PrivacyBinding.bind(root.findViewById(R.id.settingsButton)),
                TitleBinding.bind(root.findViewById(R.id.titleView)));
    }

    @Override
    public View getRoot() {
        return drawerLayout;
    }
}
