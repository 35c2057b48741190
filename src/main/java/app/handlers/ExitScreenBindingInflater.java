/*
 * Inflates the exit-screen layout and builds its view binding, or fails with a
 * NullPointerException that names the first required child view it cannot find. INSTANCE is a
 * shared one-argument function reference. Its invoke takes a LayoutInflater and inflates the
 * layout without attaching it. It then checks ten child ids in a fixed order and passes the root
 * plus four of those views to the binding constructor.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.FragmentExitScreenBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * As a Kotlin function reference, an instance can be handed to code that expects a function from
 * inflater to binding. Beyond its constructor arguments it keeps no fields of its own.
 */
public final class ExitScreenBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Single shared instance. It holds nothing from one call to the next, so the same object can
     * be reused for every inflation.
     */
    public static final ExitScreenBindingInflater INSTANCE = new ExitScreenBindingInflater();

    public ExitScreenBindingInflater() {
        // Arity 1 means invoke takes exactly one argument. The owner class, method name and
        // signature string describe the referenced inflate method, and the last argument passes a
        // flags value of 0.
        super(1, FragmentExitScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llivewallpaper/aod/screenlock/zipper/databinding/FragmentExitScreenBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything that is not a LayoutInflater. The null
        // check then throws a NullPointerException naming "p0" if the argument is null.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the root detached, and its layout params
        // are not resolved against any parent. The caller must add it to a container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_exit_screen, null, false);
        // missingId is set to each id just before its lookup, so a failure reports the first
        // view that is missing, in this check order.
        int missingId = R.id.adView;
        // findChildViewById searches the root's descendants. Each lookup is nested inside the
        // previous success, so the first null falls straight through to the throw at the end.
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.adView);
        if (textView != null) {
            missingId = R.id.ads_lay;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.ads_lay);
            if (constraintLayout != null) {
                missingId = R.id.animation;
                ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.animation);
                if (progressBar != null) {
                    missingId = R.id.bottomBtnLy;
                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, R.id.bottomBtnLy);
                    if (constraintLayout2 != null) {
                        missingId = R.id.cancelBtn;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.cancelBtn);
                        if (textView2 != null) {
                            missingId = R.id.exitTitle;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.exitTitle);
                            if (textView3 != null) {
                                missingId = R.id.nativeExitAd;
                                FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.nativeExitAd);
                                if (frameLayout != null) {
                                    missingId = R.id.rateTitle;
                                    TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.rateTitle);
                                    if (textView4 != null) {
                                        missingId = R.id.warning;
                                        TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.warning);
                                        if (textView5 != null) {
                                            missingId = R.id.yesBtn;
                                            TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.yesBtn);
                                            if (textView6 != null) {
                                                // Only the root and the adView, cancelBtn,
                                                // nativeExitAd and yesBtn views are kept. The other
                                                // six are looked up only so that their absence makes
                                                // inflation fail. The cast assumes the layout's top
                                                // element is a ConstraintLayout.
                                                return new FragmentExitScreenBinding((ConstraintLayout) inflate, textView, textView2, frameLayout, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its full resource name, so the message names the
        // view rather than showing a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
