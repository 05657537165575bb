/*
 * Stands in for Firebase Remote Config (firebase-config), which can't run here: it needs a FirebaseApp
 * with the project's Firebase configuration, Firebase installations and A/B testing, and Google's
 * config server. One instance per process keeps the client's side: a fetch takes the template that
 * is published on the console (dralalio.launcher.stubs.RemoteConfigConsole) unless the last fetch is
 * younger than the asked interval, and activate makes the fetched values the active ones, saying
 * whether they changed. Its tasks are complete when returned, as Play services' Tasks make them.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import dralalio.launcher.stubs.RemoteConfigConsole;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private Map<String, String> fetched;
    private long fetchedAt;
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAt >= minimumFetchIntervalInSeconds * 1000L) {
            fetched = RemoteConfigConsole.published();
            fetchedAt = now;
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) return Tasks.forResult(false);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            String value = entry.getValue();
            values.put(entry.getKey(), () -> value);
        }
        return values;
    }
}
