/*
 * Plain view-binding holder for the language screen: the constructor stores eight given views as
 * public final fields with no checks, and getRoot returns rootView. Nothing here inflates or
 * searches for views, so the caller supplies the whole tree.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_language, built by app.handlers.LanguageBindingInflater. */
public final class FragmentLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView adView;
    public final ImageFilterView backBtn;
    /**
     * A RecyclerView kept under the name conversationDetail; this class sets no adapter or layout
     * manager on it.
     */
    public final RecyclerView conversationDetail;
    public final TextView forwardBtn;
    /**
     * A second ConstraintLayout, distinct from rootView, which is the one getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout nativeExitAd;
    public final TextView title;

    public FragmentLanguageBinding(ConstraintLayout rootView, TextView adView, ImageFilterView backBtn,
                                   RecyclerView conversationDetail, TextView forwardBtn, ConstraintLayout rootLayout,
                                   FrameLayout nativeExitAd, TextView title) {
        this.rootView = rootView;
        this.adView = adView;
        this.backBtn = backBtn;
        this.conversationDetail = conversationDetail;
        this.forwardBtn = forwardBtn;
        this.rootLayout = rootLayout;
        this.nativeExitAd = nativeExitAd;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
