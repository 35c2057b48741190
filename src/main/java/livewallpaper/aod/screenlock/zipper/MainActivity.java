/*
 * Inflates the screen that hosts the navigation fragment container, and on each creation stores a
 * randomly chosen background in the static backgroundResId. It also pins the font scale at 1.0 by
 * overriding the configuration before the base context is attached.
 */
package livewallpaper.aod.screenlock.zipper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.receiver.BaseActivity;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import androidx.viewbinding.ViewBindings;

import utils.Analytics;

public final class MainActivity extends BaseActivity {
    public static int backgroundResId = R.drawable.main_bg;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Clears the flag that AdOpenApp.onStart() checks, so no app-open ad is shown from then on
        // until something sets it again.
        Analytics.appOpenEnabled = false;
        View rootView =
                getLayoutInflater().inflate(R.layout.main_activity_application, null, false);
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
        // Fails fast, naming the resource id, when the inflated layout lacks the nav host
        // container.
        if (fragmentContainerView == null) {
            String name = rootView.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        setContentView((ConstraintLayout) rootView);
        // Pick one of six backgrounds at random
        IntRange range = new IntRange(0, 5);
        int i = Random.Default.nextInt(range.getFirst(), range.getLast() + 1);
        // nextInt excludes its upper bound, so getLast() + 1 = 6 gives values 0 to 5. These map 0
        // to bg_1, 1 to bg_2, 2 to bg_3, 3 to bg_4, 4 to bg_5 and 5 to main_bg.
        backgroundResId = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? R.drawable.main_bg : R.drawable.bg_5 : R.drawable.bg_4 : R.drawable.bg_3 : R.drawable.bg_2 : R.drawable.bg_1;
    }

    @Override
    public final void attachBaseContext(Context context) {

        Resources resources;
        Configuration configuration = null;
        if (context != null && (resources = context.getResources()) != null) {
            configuration = resources.getConfiguration();
        }
        // The copy keeps every other setting of the incoming configuration. Only fontScale is
        // pinned, so the system font size does not scale this activity's text.
        Configuration overrideConfiguration = new Configuration(configuration);
        overrideConfiguration.fontScale = 1.0f;
        // Applied before super.attachBaseContext, because an override configuration can only be
        // set before the activity's resources are first created.
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(context);
    }
}
