/*
 * Plain view-binding holder for the intro screen: it keeps eight given views as public final
 * fields, including a ViewPager and a DotsIndicator, and getRoot returns rootView. No wiring
 * happens here; attaching the indicator to the pager and giving the pager an adapter are left to
 * whoever builds the binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Views of fragment_main_intro, built by app.handlers.MainIntroBindingInflater. */
public final class FragmentMainIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView adView;
    public final ViewPager mainSlideViewPager;
    /**
     * A second ConstraintLayout, not the one getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout nativeExitAd;
    /**
     * nextApp and skipApp are the two TextView controls; this class adds no listeners to them.
     */
    public final TextView nextApp;
    public final TextView skipApp;
    public final DotsIndicator wormDotsIndicator;

    public FragmentMainIntroBinding(ConstraintLayout rootView, TextView adView, ViewPager mainSlideViewPager,
                                    ConstraintLayout rootLayout, FrameLayout nativeExitAd, TextView nextApp,
                                    TextView skipApp, DotsIndicator wormDotsIndicator) {
        this.rootView = rootView;
        this.adView = adView;
        this.mainSlideViewPager = mainSlideViewPager;
        this.rootLayout = rootLayout;
        this.nativeExitAd = nativeExitAd;
        this.nextApp = nextApp;
        this.skipApp = skipApp;
        this.wormDotsIndicator = wormDotsIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
