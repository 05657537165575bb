/*
 * Stands in for Firebase Analytics (play-services-measurement-api), which can't run here: its
 * measurement service (play-services-measurement, Google Play services) and the project's Firebase
 * configuration are not to be had. One instance per process keeps what Analytics would send: the
 * events logged while collection is on, the user id, and an app-instance id drawn once at random.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId;
    private String instanceId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) events.add(name);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Drops the logged events, the user id and the app-instance id (a new one is drawn on demand). */
    public synchronized void resetAnalyticsData() {
        events.clear();
        userId = null;
        instanceId = null;
    }

    public synchronized String getFirebaseInstanceId() {
        if (instanceId == null) instanceId = UUID.randomUUID().toString().replace("-", "");
        return instanceId;
    }
}
