/*
 * Inflates the loading screen layout into a FragmentLoadingBinding, throwing when any required
 * child view is absent. INSTANCE is a one-argument Kotlin function from LayoutInflater to binding,
 * usable wherever such a function is expected. invoke checks seven child IDs in a fixed order and
 * builds the binding only when all of them are found. The ID of the failed lookup is reported by
 * its resource name.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import databinding.FragmentLoadingBinding;

/**
 * Acts as a Kotlin reference to FragmentLoadingBinding.inflate; the super arguments give arity,
 * owner, name and signature.
 */
public final class LoadingBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final LoadingBindingInflater INSTANCE = new LoadingBindingInflater();

    public LoadingBindingInflater() {
        super(1, FragmentLoadingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llivewallpaper/aod/screenlock/zipper/databinding/FragmentLoadingBinding;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-LayoutInflater argument throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) value;
        // Inflated without a parent and not attached, so the caller must place the returned root.
        View view = inflater.inflate(R.layout.fragment_loading, null, false);
        // Each lookup first stores its ID in id, so a failure reports exactly the view that was
        // not found.
        int id = R.id.adView;
        TextView adView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (animationView != null) {
                id = R.id.imageView;
                // imageView, textView and textView2 must exist, but none of them is stored in the
                // binding.
                if ((ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                    // The root must be a ConstraintLayout or this cast throws. It is passed twice
                    // to the binding constructor.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.nativeExitAd;
                    FrameLayout nativeAd = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (nativeAd != null) {
                        id = R.id.next;
                        TextView nextButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (nextButton != null) {
                            id = R.id.textView;
                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.textView2;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                    return new FragmentLoadingBinding(root, adView, animationView, root, nativeAd, nextButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup. For example, if next is absent, the message's resource
        // name ends in id/next.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
