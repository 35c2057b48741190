/*
 * Handles completion of a Boolean Firebase task for the splash fragment. On success, it copies
 * remote config values into Analytics static fields and logs them. It then swaps the fragment's
 * remoteConfig for the default instance, applies fetch settings, starts fetch and
 * fetchAndActivate, and attaches ConfigActivatedListener to the latter. A failed task changes
 * nothing.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import livewallpaper.aod.screenlock.zipper.ui.SplashFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.jvm.internal.Intrinsics;
import utils.Analytics;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * Fragment whose remoteConfig field is replaced and then re-read by the steps below.
     */
    public final SplashFragment fragment;
    /**
     * Config read for the Analytics values; it is used only for that read, not for the later
     * fetches.
     */
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchListener(SplashFragment splashFragment, FirebaseRemoteConfig config) {
        this.fragment = splashFragment;
        this.remoteConfig = config;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        SplashFragment splashFragment = this.fragment;
        FirebaseRemoteConfig config = this.remoteConfig;
        // Throws if the constructor received a null config, even before the task's outcome is
        // checked.
        Intrinsics.checkNotNullParameter(config, "$remoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        // On an unsuccessful task nothing is read or changed, so Analytics keeps its previous
        // values.
        if (task.isSuccessful()) {
            // getLong is narrowed by an int cast, so values beyond int range wrap; for example,
            // 4294967297 becomes 1.
            Analytics.interCounter = (int) config.getLong("id_inter_counter");
            Analytics.frequencyCounter = (int) config.getLong("id_frequency_counter");
            String interMainId = config.getString("id_inter_main_medium");

            Analytics.interMainId = interMainId;
            Analytics.nativeScreenId = config.getString("id_native_screen");
            Analytics.bannerScreenId = config.getString("id_banner_screen");
            Log.d("remote_ids", String.valueOf(Analytics.interCounter));
            Log.d("remote_ids", String.valueOf(Analytics.frequencyCounter));
            Log.d("remote_ids", interMainId);
            Log.d("remote_ids", Analytics.nativeScreenId);
            Log.d("remote_ids", "ca-app-pub-0000000000000000/0000000000");
            Log.d("remote_ids", Analytics.bannerScreenId);

            // Any exception from initialization, settings or fetch calls is caught and printed, so
            // it never escapes onComplete.
            try {
                Context context = splashFragment.getContext();
                if (context != null) {
                    // The whole block is skipped when the fragment has no context, as after it
                    // detaches.
                    FirebaseApp.initializeApp(context);
                    // Replaces the fragment's remoteConfig with the default instance; the steps
                    // below re-read that field rather than using config.
                    FirebaseRemoteConfig defaultConfig = FirebaseRemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(defaultConfig, "getInstance()");
                    splashFragment.remoteConfig = defaultConfig;
                    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // These settings are submitted before fetch and
                    // fetchAndActivate are called.
                    settingsBuilder.setMinimumFetchIntervalInSeconds(6L);
                    FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    FirebaseRemoteConfig config2 = splashFragment.remoteConfig;
                    if (config2 != null) {
                        config2.setConfigSettingsAsync(settings);
                    }
                    FirebaseRemoteConfig config3 = splashFragment.remoteConfig;
                    if (config3 != null) {
                        // Started without a listener or waiting; fetchAndActivate below runs
                        // independently of this call.
                        config3.fetch();
                    }
                    FirebaseRemoteConfig config4 = splashFragment.remoteConfig;
                    if (config4 != null) {
                        Task<Boolean> fetchTask = config4.fetchAndActivate();
                        FragmentActivity activity = splashFragment.getActivity();
                        // An activity-scoped listener is removed when the activity stops; with no
                        // activity, no listener is added, though the fetch still runs.
                        if (activity != null) {
                            fetchTask.addOnCompleteListener(activity, new ConfigActivatedListener(splashFragment));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
