/*
 * Plain view-binding holder for the exit screen: the constructor stores the five given views as
 * public final fields without checking them, and getRoot returns the ConstraintLayout passed as
 * rootView. Nothing here inflates or looks up views, so the caller must build the tree first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_exit_screen, built by app.handlers.ExitScreenBindingInflater. */
public final class FragmentExitScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView adView;
    public final TextView cancelBtn;
    public final FrameLayout nativeExitAd;
    public final TextView yesBtn;

    public FragmentExitScreenBinding(ConstraintLayout rootView, TextView adView, TextView cancelBtn,
                                     FrameLayout nativeExitAd, TextView yesBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.cancelBtn = cancelBtn;
        this.nativeExitAd = nativeExitAd;
        this.yesBtn = yesBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
