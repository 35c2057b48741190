package app.handlers;

import android.content.Context;
import android.util.Log;

import androidx.emoji2.text.z_2;
import androidx.fragment.app.FragmentActivity;

import livewallpaper.aod.screenlock.zipper.ui.SplashFragment;

import callables.DispatchCallable;
import common.AppUtils;
import concurrency.TaskCalls;
import confighandler.ParameterHandler;
import platform.PlatformApp;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettingsBuilder;
import tasks.BackgroundTask;
import tasks.BackgroundTaskImpl;
import tasks.TaskCompleteListener;
import utils.Analytics;

/**
 * On a successful task, copies ad counters and ids from the remote config into Analytics, then
 * sets up and fetches the fragment's own config instance. A failed task changes nothing.
 */
public final class RemoteConfigFetchListener implements TaskCompleteListener {
    public final SplashFragment fragment;
    public final RemoteConfig remoteConfig;

    public RemoteConfigFetchListener(SplashFragment splashFragment, RemoteConfig config) {
        this.fragment = splashFragment;
        this.remoteConfig = config;
    }

    @Override
    public final void onComplete(BackgroundTask task) {
        int counter = SplashFragment.counter;
        SplashFragment splashFragment = this.fragment;
        AppUtils.checkParameterNotNull("this$0", splashFragment);
        RemoteConfig config = this.remoteConfig;
        AppUtils.checkParameterNotNull("$remoteConfig", config);
        AppUtils.checkParameterNotNull("task", task);
        if (task.isSuccessful()) {
            // The cast keeps only the low 32 bits of the long, so a value outside the int range
            // wraps.
            Analytics.interCounter = (int) config.getLong("id_inter_counter");
            Analytics.frequencyCounter = (int) config.getLong("id_frequency_counter");
            ParameterHandler parameterHandler = config.parameterHandler;
            String interMainId = parameterHandler.getString("id_inter_main_medium");

            Analytics.interMainId = interMainId;
            Analytics.nativeScreenId = parameterHandler.getString("id_native_screen");
            Analytics.bannerScreenId = parameterHandler.getString("id_banner_screen");
            Log.d("remote_ids", String.valueOf(Analytics.interCounter));
            Log.d("remote_ids", String.valueOf(Analytics.frequencyCounter));
            Log.d("remote_ids", interMainId);
            Log.d("remote_ids", Analytics.nativeScreenId);
            Log.d("remote_ids", "ca-app-pub-0000000000000000/0000000000");
            Log.d("remote_ids", Analytics.bannerScreenId);

            // Exceptions here are printed and swallowed. The values already copied into Analytics
            // stay in place.
            try {
                Context context = splashFragment.getContext();
                if (context != null) {
                    PlatformApp.initialize(context);
                    // Replaces the fragment's remoteConfig with the provider's instance; the steps
                    // below re-read that field rather than using config.
                    RemoteConfig defaultConfig = ((RemoteConfigProvider) PlatformApp.getInstance().get(RemoteConfigProvider.class)).get();
                    AppUtils.checkExpressionNotNull("getInstance()", defaultConfig);
                    splashFragment.remoteConfig = defaultConfig;
                    RemoteConfigSettingsBuilder settingsBuilder = new RemoteConfigSettingsBuilder();
                    // These settings are submitted to the config's executor before refresh and
                    // fetchAndActivate are called.
                    settingsBuilder.setMinimumFetchInterval(6L);
                    z_2 settings = new z_2(settingsBuilder);
                    RemoteConfig config2 = splashFragment.remoteConfig;
                    if (config2 != null) {
                        TaskCalls.call(new DispatchCallable(config2, 3, settings), config2.executor);
                    }
                    RemoteConfig config3 = splashFragment.remoteConfig;
                    if (config3 != null) {
                        config3.refresh();
                    }
                    RemoteConfig config4 = splashFragment.remoteConfig;
                    if (config4 != null) {
                        BackgroundTaskImpl fetchTask = config4.fetchAndActivate();
                        FragmentActivity activity = splashFragment.getActivity();
                        // Without an attached activity the fetch still starts, but no
                        // ConfigActivatedListener is added.
                        if (activity != null) {
                            fetchTask.addCompleteListener(activity, new ConfigActivatedListener(splashFragment));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
