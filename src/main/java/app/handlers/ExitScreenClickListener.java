package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b2.c0_2;

import com.google.android.gms.internal.measurement.v4_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import livewallpaper.aod.screenlock.zipper.ui.FragmentExitScreen;

import m8.b_2;

/**
 * Action code 0 finishes the host activity. Any other code navigates up through the Navigation
 * controller.
 */
public final class ExitScreenClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentExitScreen fragment;

    public ExitScreenClickListener(FragmentExitScreen fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        androidx.fragment.app.x_2 fragment = this.fragment;
        switch (i) {
            case 0: {
                int i2 = FragmentExitScreen.DEFAULT_VALUE;
                b_2.i("this$0", fragment);
                Activity activity = fragment.j();
                // When no activity is returned, the click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                int i3 = FragmentExitScreen.DEFAULT_VALUE;
                b_2.i("this$0", fragment);
                b2.s_2 controller = sa.x_2.i(fragment);
                int destinationCount = controller.h();
                // The custom up handling below runs only when this value is exactly 1. Any other
                // value goes to controller.n() at the end.
                if (destinationCount == 1) {
                    Activity activity2 = controller.b;
                    boolean isNotAtStartDestination = false;
                    if ((activity2 != null ? activity2.getIntent() : null) != null) {
                        Bundle extras = activity2.getIntent().getExtras();
                        // This branch is taken only when the launching intent carries the
                        // Navigation deep link id array.
                        if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {
                            // Opened from a deep link: rebuild the parent stack of the deep link
                            if (controller.f) {
                                b_2.f(activity2);
                                Intent intent = activity2.getIntent();
                                Bundle extras2 = intent.getExtras();
                                b_2.f(extras2);
                                int[] intArray = extras2.getIntArray("android-support-nav:controller:deepLinkIds");
                                b_2.f(intArray);
                                ArrayList arrayList = new ArrayList(intArray.length);
                                for (int i4 : intArray) {
                                    arrayList.add(Integer.valueOf(i4));
                                }
                                ArrayList<Bundle> parcelableArrayList = extras2.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                                boolean isCurrent = true;
                                // An empty id array throws NoSuchElementException. The last id is
                                // removed, and the last argument bundle is removed with it so
                                // indices stay aligned. For example, ids [10, 20, 30] leave 30 in
                                // intValue and [10, 20] in the list.
                                if (arrayList.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                int intValue = ((Number) arrayList.remove(v4_2.o(arrayList))).intValue();
                                if (parcelableArrayList != null) {
                                    if (parcelableArrayList.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    parcelableArrayList.remove(v4_2.o(parcelableArrayList));
                                }
                                // If the array held only one id, nothing remains and the click
                                // ends here.
                                if (!arrayList.isEmpty()) {
                                    b2.a0_2 destination = b2.s_2.e(controller.i(), intValue);
                                    if (destination instanceof c0_2) {
                                        int i5 = c0_2.H;
                                        intValue = u1.i_2.r((c0_2) destination).A;
                                    }
                                    b2.a0_2 currentDestination = controller.g();
                                    // The parent stack is rebuilt only when the current
                                    // destination's id equals the removed id. Otherwise the click
                                    // ends with no navigation.
                                    if (currentDestination == null || intValue != currentDestination.A) {
                                        isCurrent = false;
                                    }
                                    if (isCurrent) {
                                        l.c_2 builder = new l.c_2(controller);
                                        Bundle bundle = com.bumptech.glide.d_2.d(new z9.e_2("android-support-nav:controller:deepLinkIntent", intent));
                                        Bundle bundle2 = extras2.getBundle("android-support-nav:controller:deepLinkExtras");
                                        if (bundle2 != null) {
                                            bundle.putAll(bundle2);
                                        }
                                        builder.f = bundle;
                                        ((Intent) builder.c).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                                        int i6 = 0;
                                        // Each remaining id is paired with the argument bundle at
                                        // the same index. The argument list must be at least as
                                        // long as the id list, or get throws
                                        // IndexOutOfBoundsException.
                                        for (Object obj : arrayList) {
                                            int i7 = i6 + 1;
                                            if (i6 < 0) {
                                                v4_2.w();
                                                throw null;
                                            }
                                            int intValue2 = ((Number) obj).intValue();
                                            Bundle bundle3 = parcelableArrayList != null ? parcelableArrayList.get(i6) : null;
                                            ((List) builder.e).add(new b2.y_2(intValue2, bundle3));
                                            if (((c0_2) builder.d) != null) {
                                                builder.f();
                                            }
                                            i6 = i7;
                                        }
                                        builder.d().d();
                                        // The current activity is finished only after the rebuilt
                                        // stack has been handed off.
                                        activity2.finish();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    // Find the nearest parent graph whose start destination is not the current one
                    b2.a0_2 currentDestination2 = controller.g();
                    b_2.f(currentDestination2);
                    int i8;
                    c0_2 parent;
                    do {
                        i8 = currentDestination2.A;
                        parent = currentDestination2.u;
                        currentDestination2 = parent;
                        // If the climb reaches a destination with no parent, the click returns
                        // without navigating.
                        if (currentDestination2 == null) {
                            return;
                        }
                    } while (parent.E == i8);
                    Bundle bundle4 = new Bundle();
                    // Despite its name, this flag is true only when the launching intent has a
                    // data URI. In that case the intent, plus any arguments matched from it, are
                    // passed to the target.
                    if (activity2 != null && activity2.getIntent() != null && activity2.getIntent().getData() != null) {
                        isNotAtStartDestination = true;
                    }
                    if (isNotAtStartDestination) {
                        bundle4.putParcelable("android-support-nav:controller:deepLinkIntent", activity2.getIntent());
                        c0_2 graph = controller.c;
                        b_2.f(graph);
                        Intent intent2 = activity2.getIntent();
                        b_2.h("activity!!.intent", intent2);
                        b2.z_2 match = graph.n(new androidx.activity.result.d_2(intent2));
                        // Matched arguments are added only when the match carries them.
                        if ((match != null ? match.u : null) != null) {
                            bundle4.putAll(match.t.d(match.u));
                        }
                    }
                    l.c_2 builder2 = new l.c_2(controller);
                    int i9 = currentDestination2.A;
                    ((List) builder2.e).clear();
                    ((List) builder2.e).add(new b2.y_2(i9, null));
                    if (((c0_2) builder2.d) != null) {
                        builder2.f();
                    }
                    builder2.f = bundle4;
                    ((Intent) builder2.c).putExtra("android-support-nav:controller:deepLinkExtras", bundle4);
                    builder2.d().d();
                    // With no activity nothing is finished, but the navigation above has already
                    // been handed off.
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                controller.n();
            }
        }
    }
}
