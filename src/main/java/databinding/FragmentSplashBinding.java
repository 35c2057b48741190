/*
 * Binding for the splash screen with a single view: inflate loads the layout and wraps its root,
 * which getRoot returns as contentLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** Views of fragment_splash: the root is contentLayout. */
public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;

    public FragmentSplashBinding(ConstraintLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true the inflater adds the layout to parent itself; either way parent
        // supplies the root's layout params, and the returned view must be a ConstraintLayout for
        // the cast.
        return new FragmentSplashBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_splash, parent, attach));
    }

    @Override
    public View getRoot() {
        return contentLayout;
    }
}
