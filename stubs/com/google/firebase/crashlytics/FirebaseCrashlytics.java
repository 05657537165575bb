/*
 * Stands in for Firebase Crashlytics, which can't run here: it needs the project's Firebase
 * configuration (google-services) and its component registrars from a merged manifest. One instance
 * per process keeps the custom log, each line stamped with the milliseconds since the instance
 * started as Crashlytics stamps it, the user id, and whether collection is on.
 */
package com.google.firebase.crashlytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final long startTime = SystemClock.elapsedRealtime();
    private final List<String> log = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void log(String message) {
        log.add((SystemClock.elapsedRealtime() - startTime) + " " + message);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
