/*
 * Inflates the main intro layout and gathers its required child views into a
 * FragmentMainIntroBinding, exposed as a one-argument function through the shared INSTANCE. invoke
 * looks up each view by ID in a fixed order and records the ID it is seeking before each lookup.
 * The first lookup that returns null ends the chain, and that view's resource name goes into a
 * NullPointerException.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentMainIntroBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class MainIntroBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final MainIntroBindingInflater INSTANCE = new MainIntroBindingInflater();

    public MainIntroBindingInflater() {
        // Passes arity 1, the owner class FragmentMainIntroBinding, the name inflate and its JVM
        // signature to FunctionReferenceImpl, which uses them to describe this function reference.
        super(1, FragmentMainIntroBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llivewallpaper/aod/screenlock/zipper/databinding/FragmentMainIntroBinding;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        LayoutInflater layoutInflater = (LayoutInflater) value;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // A null parent with attachToRoot false returns the inflated root detached, with no layout
        // params taken from a parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_main_intro, null, false);
        // missingId always holds the ID of the lookup in progress, so the message below names
        // exactly the view that was absent; for example, a missing nextApp view leaves missingId
        // at R.id.nextApp.
        int missingId = R.id.adView;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.adView);

        if (textView != null) {
            missingId = R.id.main_slideViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(inflate, R.id.main_slideViewPager);
            if (viewPager != null) {
                // The root itself is cast and passed twice to the binding, once as the root and
                // once as a named field; a root of another type would throw ClassCastException
                // here.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = R.id.nativeExitAd;
                FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.nativeExitAd);
                if (frameLayout != null) {
                    missingId = R.id.nextApp;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.nextApp);
                    if (textView2 != null) {
                        missingId = R.id.skipApp;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.skipApp);
                        if (textView3 != null) {
                            missingId = R.id.worm_dots_indicator;
                            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(inflate, R.id.worm_dots_indicator);
                            if (dotsIndicator != null) {
                                return new FragmentMainIntroBinding(
                                        (ConstraintLayout) inflate,
                                        textView, viewPager, constraintLayout, frameLayout,
                                        textView2, textView3, dotsIndicator);
                            }


                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded ID into
        // its full resource name for the message.
        String resName = inflate.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
