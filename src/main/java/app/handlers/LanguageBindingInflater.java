/*
 * Inflates the language screen layout and wraps its child views in a FragmentLanguageBinding,
 * throwing as soon as a required child is absent. The shared INSTANCE is a Kotlin one-argument
 * function, so it can be passed wherever a function from LayoutInflater to binding is expected.
 * invoke looks up each child by ID in a fixed order and builds the binding only after every lookup
 * succeeds. When a lookup fails, that lookup's ID is turned into its resource name for the error
 * message.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import databinding.FragmentLanguageBinding;

/**
 * Extending FunctionReferenceImpl lets the object act as a Kotlin reference to
 * FragmentLanguageBinding.inflate. The super arguments give the reference's arity, owner, name and
 * signature.
 */
public final class LanguageBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater();

    public LanguageBindingInflater() {
        super(1, FragmentLanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llivewallpaper/aod/screenlock/zipper/databinding/FragmentLanguageBinding;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a LayoutInflater; anything else throws ClassCastException here.
        LayoutInflater inflater = (LayoutInflater) value;
        // With no parent and attachToRoot false, the root comes back unattached, and the caller
        // must add it to a container itself.
        View view = inflater.inflate(R.layout.fragment_language, null, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID that
        // was not found, for the message below.
        int id = R.id.adView;
        // Lookups only test for null. A view that has the right ID but a different type throws
        // ClassCastException instead of the missing-view error.
        TextView adView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (adView != null) {
            id = R.id.back_btn;
            ImageFilterView backButton = (ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.conversation_detail;
                RecyclerView languageList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (languageList != null) {
                    id = R.id.forward_btn;
                    TextView forwardButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (forwardButton != null) {
                        // The layout root itself must be a ConstraintLayout; it fills two slots of
                        // the binding below.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.nativeExitAd;
                        FrameLayout nativeAd = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (nativeAd != null) {
                            id = R.id.title;
                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                id = R.id.topConstraint;
                                // topConstraint must exist, but it is not kept in the binding.
                                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                                    return new FragmentLanguageBinding(root, adView, backButton, languageList, forwardButton, root, nativeAd, title);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup. For example, if back_btn is absent, the message ends
        // with the resource name whose entry is id/back_btn.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
