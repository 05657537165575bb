/*
 * Keeps a session start time in the AppComponent's session and records event parameters against
 * it. hasSession treats a stored start time above zero as a live session. isIntervalElapsed
 * compares the time since that start with an interval from the InstallTimer. trackEvent encodes a
 * Bundle as a URI path plus query parameters, stores the string in the session's event subject and
 * resets the start time to now, so each non-empty event restarts the interval.
 */
package app.di;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class SessionEventTracker {
    public final AppComponent billingClient;

    public SessionEventTracker(AppComponent iconShapeManager) {
        this.billingClient = iconShapeManager;
    }

    public final boolean isIntervalElapsed() {
        boolean has_session = hasSession();
        if (!has_session) {
            return false;
        }
        AppComponent iconShapeManager = this.billingClient;
        // Calling getClass() throws NullPointerException if that field is null, before the clock
        // is read.
        iconShapeManager.iconShapeManager.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        SessionState sessionState = iconShapeManager.session;
        AppComponent.requireSession(sessionState);
        // Elapsed milliseconds since the start: a start of 1000 and a current time of 61000 give
        // 60000.
        long startTime = currentTimeMillis - sessionState.sessionStore.getStartTime();
        SessionConfig sessionConfig = SkuHolder.interval;
        InstallTimer installTimer = iconShapeManager.timer;
        // The comparison is strict, so an elapsed time exactly equal to the interval returns
        // false.
        return startTime > installTimer.getIntervalMillis(null, sessionConfig);
    }

    public final boolean hasSession() {
        AppComponent iconShapeManager = this.billingClient;
        SessionState sessionState = iconShapeManager.session;
        AppComponent.requireSession(sessionState);
        long startTime = sessionState.sessionStore.getStartTime();
        // A start time of 0 or less counts as no session, so isIntervalElapsed returns false
        // without reading the clock.
        return startTime > 0;
    }

    public final void trackEvent(Bundle bundle, String str) {
        AppComponent iconShapeManager = this.billingClient;
        CancellableTask task = iconShapeManager.cancellableTask;
        AppComponent.requireNonNull(task);
        // This runs before the tracking check, so it applies even when tracking is disabled.
        task.ensureActive();
        boolean trackingDisabled = iconShapeManager.isTrackingDisabled();
        if (trackingDisabled) {
            return;
        }
        // An empty bundle leaves the string null, so nothing is stored and the start time stays as
        // it was.
        boolean zIsEmpty = bundle.isEmpty();
        String string = null;
        if (!zIsEmpty) {
            // An empty event name is replaced by "auto" as the path.
            if (true == str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String str2 : bundle.keySet()) {
                // Each key becomes a query parameter: a name of "open" with a="1" builds
                // "open?a=1".
                builder.appendQueryParameter(str2, bundle.getString(str2));
            }
            string = builder.build().toString();
        }
        boolean empty = TextUtils.isEmpty(string);
        if (!empty) {
            SessionState sessionState = iconShapeManager.session;
            AppComponent.requireSession(sessionState);
            SessionEventSubject sessionEventSubject = sessionState.eventParams;
            sessionEventSubject.set(string);

            AppComponent.requireSession(sessionState);
            iconShapeManager.iconShapeManager.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The start time is set after the event string is stored, so hasSession turns true and
            // isIntervalElapsed measures from this event.
            sessionState.sessionStore.setStartTime(currentTimeMillis);
        }
    }
}
