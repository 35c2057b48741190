package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import livewallpaper.aod.screenlock.zipper.ui.FragmentExitScreen;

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
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Activity activity = fragment.getActivity();
                // When no activity is returned, the click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                NavController controller = NavHostFragment.findNavController(fragment);
                // The custom up handling below runs only when the current destination is the only
                // one on the back stack (graphs not counted). Otherwise controller.popBackStack()
                // runs at the end.
                if (controller.getPreviousBackStackEntry() == null) {
                    Activity activity2 = fragment.getActivity();
                    boolean isNotAtStartDestination = false;
                    if ((activity2 != null ? activity2.getIntent() : null) != null) {
                        Bundle extras = activity2.getIntent().getExtras();
                        // This branch is taken only when the launching intent carries the
                        // Navigation deep link id array.
                        if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {
                            // Opened from a deep link: rebuild the parent stack of the deep link
                            // once the controller has handled it (deepLinkHandled in its saved state).
                            Bundle savedState = controller.saveState();
                            if (savedState != null && savedState.getBoolean("android-support-nav:controller:deepLinkHandled")) {
                                Intrinsics.checkNotNull(activity2);
                                Intent intent = activity2.getIntent();
                                Bundle extras2 = intent.getExtras();
                                Intrinsics.checkNotNull(extras2);
                                int[] intArray = extras2.getIntArray("android-support-nav:controller:deepLinkIds");
                                Intrinsics.checkNotNull(intArray);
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
                                int intValue = ((Number) arrayList.remove(CollectionsKt.getLastIndex(arrayList))).intValue();
                                if (parcelableArrayList != null) {
                                    if (parcelableArrayList.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    parcelableArrayList.remove(CollectionsKt.getLastIndex(parcelableArrayList));
                                }
                                // If the array held only one id, nothing remains and the click
                                // ends here.
                                if (!arrayList.isEmpty()) {
                                    NavDestination destination = controller.getGraph().findNode(intValue);
                                    if (destination instanceof NavGraph) {
                                        intValue = NavGraph.findStartDestination((NavGraph) destination).getId();
                                    }
                                    NavDestination currentDestination = controller.getCurrentDestination();
                                    // The parent stack is rebuilt only when the current
                                    // destination's id equals the removed id. Otherwise the click
                                    // ends with no navigation.
                                    if (currentDestination == null || intValue != currentDestination.getId()) {
                                        isCurrent = false;
                                    }
                                    if (isCurrent) {
                                        NavDeepLinkBuilder builder = controller.createDeepLink();
                                        Bundle bundle = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", intent));
                                        Bundle bundle2 = extras2.getBundle("android-support-nav:controller:deepLinkExtras");
                                        if (bundle2 != null) {
                                            bundle.putAll(bundle2);
                                        }
                                        builder.setArguments(bundle);
                                        int i6 = 0;
                                        // Each remaining id is paired with the argument bundle at
                                        // the same index. The argument list must be at least as
                                        // long as the id list, or get throws
                                        // IndexOutOfBoundsException.
                                        for (Object obj : arrayList) {
                                            int i7 = i6 + 1;
                                            if (i6 < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            int intValue2 = ((Number) obj).intValue();
                                            Bundle bundle3 = parcelableArrayList != null ? parcelableArrayList.get(i6) : null;
                                            builder.addDestination(intValue2, bundle3);
                                            i6 = i7;
                                        }
                                        builder.createTaskStackBuilder().startActivities();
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
                    NavDestination currentDestination2 = controller.getCurrentDestination();
                    Intrinsics.checkNotNull(currentDestination2);
                    int i8;
                    NavGraph parent;
                    do {
                        i8 = currentDestination2.getId();
                        parent = currentDestination2.getParent();
                        currentDestination2 = parent;
                        // If the climb reaches a destination with no parent, the click returns
                        // without navigating.
                        if (currentDestination2 == null) {
                            return;
                        }
                    } while (parent.getStartDestinationId() == i8);
                    Bundle bundle4 = new Bundle();
                    // Despite its name, this flag is true only when the launching intent has a
                    // data URI. In that case the intent, plus any arguments matched from it, are
                    // passed to the target.
                    if (activity2 != null && activity2.getIntent() != null && activity2.getIntent().getData() != null) {
                        isNotAtStartDestination = true;
                    }
                    if (isNotAtStartDestination) {
                        bundle4.putParcelable("android-support-nav:controller:deepLinkIntent", activity2.getIntent());
                        NavGraph graph = controller.getGraph();
                        Intrinsics.checkNotNull(graph);
                        Intent intent2 = activity2.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                        NavDestination.DeepLinkMatch match = graph.matchDeepLink(new NavDeepLinkRequest(intent2));
                        // Matched arguments are added only when the match carries them.
                        if ((match != null ? match.getMatchingArgs() : null) != null) {
                            bundle4.putAll(match.getDestination().addInDefaultArgs(match.getMatchingArgs()));
                        }
                    }
                    NavDeepLinkBuilder builder2 = controller.createDeepLink();
                    int i9 = currentDestination2.getId();
                    builder2.setDestination(i9, null);
                    builder2.setArguments(bundle4);
                    builder2.createTaskStackBuilder().startActivities();
                    // With no activity nothing is finished, but the navigation above has already
                    // been handed off.
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                controller.popBackStack();
            }
        }
    }
}
