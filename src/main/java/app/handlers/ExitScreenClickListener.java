/*
 * Handles clicks on the exit screen: one kind of listener finishes the host activity, the other
 * performs an up navigation. When the navigation back stack has a previous entry, up is a plain
 * pop. Otherwise the code may rebuild a task stack with NavDeepLinkBuilder and finish the
 * activity. It does so either by replaying the deep link the activity was launched with, or by
 * opening the nearest enclosing graph whose start destination is not the one being left. The
 * fragment and action code are fixed at construction and used by every click.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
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
 * One class serves two buttons, and the action code chosen at construction selects the behaviour
 * in onClick.
 */
public final class ExitScreenClickListener implements View.OnClickListener {
    /**
     * 0 finishes the activity; any other value navigates up.
     */
    public final int action;
    /**
     * Fragment whose activity and NavController are read at click time, not at construction.
     */
    public final FragmentExitScreen fragment;

    public ExitScreenClickListener(FragmentExitScreen fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Activity activity = fragment.getActivity();
                // getActivity is null when the fragment is not attached, and in that case the
                // click does nothing.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                // findNavController walks up from the fragment to its NavHostFragment and throws
                // IllegalStateException if there is none.
                NavController controller = NavHostFragment.findNavController(fragment);
                // The custom up handling below runs only when the current destination is the only
                // one on the back stack (graphs not counted). Otherwise controller.popBackStack()
                // runs at the end.
                if (controller.getPreviousBackStackEntry() == null) {
                    Activity activity = fragment.getActivity();
                    boolean hasDataUri = false;
                    // Both the activity and its launch intent must exist before the extras are
                    // searched for the deep-link id array.
                    if ((activity != null ? activity.getIntent() : null) != null) {
                        Bundle extras = activity.getIntent().getExtras();
                        if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) != null) {
                            // Opened from a deep link: rebuild the parent stack of the deep link
                            // once the controller has handled it (deepLinkHandled in its saved state).
                            Bundle savedState = controller.saveState();
                            // If there is no saved state, or the deep link has not been handled
                            // yet, the click ends here without navigating.
                            if (savedState != null && savedState.getBoolean("android-support-nav:controller:deepLinkHandled")) {
                                Intrinsics.checkNotNull(activity);
                                Intent intent = activity.getIntent();
                                Bundle launchExtras = intent.getExtras();
                                Intrinsics.checkNotNull(launchExtras);
                                // The array is copied into a list so that its last id can be
                                // removed and the remaining ids iterated.
                                int[] idArray = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                                Intrinsics.checkNotNull(idArray);
                                ArrayList deepLinkIds = new ArrayList(idArray.length);
                                for (int id : idArray) {
                                    deepLinkIds.add(Integer.valueOf(id));
                                }
                                // Argument bundles matching the id array position by position.
                                // When this is null, each destination added below gets null
                                // arguments.
                                ArrayList<Bundle> deepLinkArgs = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                                // Stays true only if the deep link's final destination is the one
                                // the controller is showing now.
                                boolean isCurrent = true;
                                // An empty id array throws NoSuchElementException. The last id is
                                // removed, and the last argument bundle is removed with it so
                                // indices stay aligned. For example, ids [10, 20, 30] leave 30 in
                                // lastId and [10, 20] in the list.
                                if (deepLinkIds.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                int lastId = ((Number) deepLinkIds.remove(CollectionsKt.getLastIndex(deepLinkIds))).intValue();
                                if (deepLinkArgs != null) {
                                    if (deepLinkArgs.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    deepLinkArgs.remove(CollectionsKt.getLastIndex(deepLinkArgs));
                                }
                                // With a single id, nothing remains to build a parent stack from,
                                // so the click does nothing.
                                if (!deepLinkIds.isEmpty()) {
                                    // If the final id is a nested graph, the comparison uses its
                                    // start destination instead. For example, a final graph id 30
                                    // whose start is 31 compares 31 with the current destination.
                                    NavDestination destination = controller.getGraph().findNode(lastId);
                                    if (destination instanceof NavGraph) {
                                        lastId = NavGraph.findStartDestination((NavGraph) destination).getId();
                                    }
                                    NavDestination currentDestination = controller.getCurrentDestination();
                                    if (currentDestination == null || lastId != currentDestination.getId()) {
                                        isCurrent = false;
                                    }
                                    // If the user has moved off the deep link's final destination,
                                    // no stack is rebuilt and the click ends without navigating.
                                    if (isCurrent) {
                                        NavDeepLinkBuilder builder = controller.createDeepLink();
                                        // The launch intent travels with the new stack under the
                                        // controller's deep-link intent key, and any original
                                        // deep-link extras are merged into the same bundle.
                                        Bundle bundle = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", intent));
                                        Bundle deepLinkExtras = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                        if (deepLinkExtras != null) {
                                            bundle.putAll(deepLinkExtras);
                                        }
                                        builder.setArguments(bundle);
                                        int index = 0;
                                        // Each remaining id is paired with the argument bundle at
                                        // the same index. For example, ids [10, 20] with args [a,
                                        // b] add 10 with a, then 20 with b.
                                        for (Object obj : deepLinkIds) {
                                            int next = index + 1;
                                            // Throws if the index counter has overflowed to a
                                            // negative value.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            int destinationId = ((Number) obj).intValue();
                                            Bundle args = deepLinkArgs != null ? deepLinkArgs.get(index) : null;
                                            builder.addDestination(destinationId, args);
                                            index = next;
                                        }
                                        // Launches the rebuilt stack, then finishes this activity
                                        // so it does not stay behind it.
                                        builder.createTaskStackBuilder().startActivities();
                                        activity.finish();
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
                    NavDestination current = controller.getCurrentDestination();
                    Intrinsics.checkNotNull(current);
                    int childId;
                    NavGraph parent;
                    // Climbs parent graphs while each parent's start destination is the child just
                    // left. For example, current 5 in graph 7 whose start is 5 moves up to 7, and
                    // it keeps climbing if 7's parent also starts at 7. It stops at the first
                    // parent whose start differs, with current set to that parent. Running out of
                    // parents returns without navigating.
                    do {
                        childId = current.getId();
                        parent = current.getParent();
                        current = parent;
                        if (current == null) {
                            return;
                        }
                    } while (parent.getStartDestinationId() == childId);
                    // Arguments for the target graph; they stay empty unless the launch intent
                    // carries a data URI.
                    Bundle arguments = new Bundle();
                    // When the launching intent has a data URI, the intent, plus any arguments
                    // matched from it, are passed to the target.
                    if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                        hasDataUri = true;
                    }
                    if (hasDataUri) {
                        arguments.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                        NavGraph graph = controller.getGraph();
                        Intrinsics.checkNotNull(graph);
                        Intent intent = activity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "activity!!.intent");
                        // Matches the launch intent against the deep links of the whole graph. A
                        // match contributes its extracted arguments merged with the matched
                        // destination's default arguments.
                        NavDestination.DeepLinkMatch match = graph.matchDeepLink(new NavDeepLinkRequest(intent));
                        if ((match != null ? match.getMatchingArgs() : null) != null) {
                            arguments.putAll(match.getDestination().addInDefaultArgs(match.getMatchingArgs()));
                        }
                    }
                    NavDeepLinkBuilder builder = controller.createDeepLink();
                    // The target is the parent graph found above, so opening it shows that graph's
                    // start destination.
                    builder.setDestination(current.getId(), null);
                    builder.setArguments(arguments);
                    // Starts the rebuilt stack, then finishes this activity if there is one.
                    builder.createTaskStackBuilder().startActivities();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // With a previous entry, up is an ordinary back-stack pop inside this controller.
                controller.popBackStack();
            }
        }
    }
}
