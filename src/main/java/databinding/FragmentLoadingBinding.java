/*
 * Plain view-binding holder for the loading screen: it keeps six given views, among them a Lottie
 * animation view, as public final fields and returns rootView from getRoot. It neither inflates,
 * checks nor starts anything, so playing the animation is the caller's job.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Views of fragment_loading, built by app.handlers.LoadingBindingInflater. */
public final class FragmentLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView adView;
    public final LottieAnimationView animationView;
    /**
     * Separate from rootView; getRoot never returns it.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout nativeExitAd;
    public final TextView next;

    public FragmentLoadingBinding(ConstraintLayout rootView, TextView adView, LottieAnimationView animationView,
                                  ConstraintLayout rootLayout, FrameLayout nativeExitAd, TextView next) {
        this.rootView = rootView;
        this.adView = adView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.nativeExitAd = nativeExitAd;
        this.next = next;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
