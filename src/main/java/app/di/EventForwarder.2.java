/*
 * Adapts an EventLogger to AppEventCallback for AppMeasurementDynamiteService. Each onEvent call
 * is passed straight to the logger, and a RemoteException from it is reported through the
 * service's tracker instead of reaching the caller.
 */
package app.di;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwarder implements AppEventCallback {
    public final AppMeasurementDynamiteService service;
    public final EventLogger listener;

    public EventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, EventLogger eventLogger) {
        this.service = appMeasurementDynamiteService;
        this.listener = eventLogger;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        try {
            // lets the RemoteException handler compile
            if (false) {
                throw (RemoteException) null;
            }
            this.listener.logEvent(j, bundle, str, str2);
        } catch (RemoteException e) {
            AppComponent component = this.service.component;
            if (component != null) {
                Tracker tracker = component.tracker;
                AppComponent.requireTracker(tracker);
                tracker.logger.error("Event listener threw exception", e);
            }
        }
    }
}
