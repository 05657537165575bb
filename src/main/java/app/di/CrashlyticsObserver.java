/*
 * Listens for a task result, takes the report session it carries and stores it in the owning
 * holder.
 */
package app.di;

import android.util.Log;

public final class CrashlyticsObserver implements DeferredSource.TaskListener {
    public final CrashlyticsHolder owner;

    public CrashlyticsObserver(CrashlyticsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(TaskResult t) {
        CrashlyticsHolder owner = this.owner;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // The cast assumes the task always yields a ReportSession. Any other type throws here.
        ReportSession session = (ReportSession) t.get();
        owner.sessionRef.set(session);
    }
}
