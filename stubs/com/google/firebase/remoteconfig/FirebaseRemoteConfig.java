// Stand-in for Firebase Remote Config (not served here): a local config server whose data is remote_config_defaults.properties.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private Properties fetched = new Properties();
    private Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, where getInstance throws without one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Ignores settings, so no minimum fetch interval applies, unlike Firebase.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Task<Void> task = new Task<>();
        onMain(() -> task.finish(true, null));
        return task;
    }

    public Task<Void> fetch() {
        Task<Void> task = new Task<>();
        onMain(() -> task.finish(fetchFromServer(), null));
        return task;
    }

    // Completes with true when the fetched values differ from the ones active before.
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        onMain(() -> {
            if (!fetchFromServer()) {
                task.finish(false, null);
                return;
            }
            boolean activated = !fetched.equals(active);
            active = fetched;
            task.finish(true, activated);
        });
        return task;
    }

    // A missing or non-numeric value reads as 0, as in Firebase.
    public long getLong(String key) {
        String value = active.getProperty(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    private boolean fetchFromServer() {
        Properties values = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config_defaults.properties")) {
            if (in == null) {
                throw new IOException("remote_config_defaults.properties not on the class path");
            }
            values.load(in);
        } catch (IOException e) {
            Log.w("FirebaseRemoteConfig", "fetch failed", e);
            return false;
        }
        fetched = values;
        return true;
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
