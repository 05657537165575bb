/*
 * Starts a single current-location request on a location client and can tie its lifetime to an
 * optional ValueBuffer. When the client reports the requestStarted feature, requestLocationUpdates
 * asks the service for the location directly. Otherwise it builds a location-update request from
 * the same parameters and stores a listener holder in the client's shared listeners map under the
 * task's call key. Either way, completing the ValueBuffer's task later cancels the work on the
 * main executor.
 */
package app.di;

import android.os.Build;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestHandler implements RemoteClientCall {
    /**
     * Holds the request parameters or the list, depending on the constructor;
     * requestLocationUpdates always casts it to LocationRequestParams.
     */
    public final Object payload;
    public final Object callback;

    public LocationRequestHandler(LocationRequestParams currentRequest, ValueBuffer valueBuffer) {
        this.payload = currentRequest;
        this.callback = valueBuffer;
    }

    public LocationRequestHandler(BillingError error, ArrayList list) {
        this.payload = list;
        this.callback = error;
    }

    @Override
    public final void requestLocationUpdates(com.google.android.gms.common.api.Api.AnyClient anyClient, CompletableTaskSource taskSource) {
        LocationRequestParams currentRequest = (LocationRequestParams) this.payload;
        ValueBuffer valueBuffer = (ValueBuffer) this.callback;
        LocationClient client = (LocationClient) anyClient;
        com.google.android.gms.common.api.Api api = LocationServiceApi.API;
        client.getClass();
        // Direct path: the adapter completes taskSource with the service's answer, and the
        // returned ICancelable is kept so the request can be aborted.
        if (client.supportsFeature(LocationFeatures.requestStarted)) {
            ICancelable cancelable = ((ClientApi) client.getService()).getCurrentLocation(currentRequest, new ResultCallbackAdapter(taskSource));
            // With no ValueBuffer nothing can cancel the request from outside; with one,
            // completion of its task runs the cancel action on the main executor.
            if (valueBuffer != null) {
                CancelAction cancelAction = new CancelAction(cancelable);
                CompletionListener completionListener = new CompletionListener(cancelAction);
                MainThreadExecutor3 mainExecutor = TaskExecutors.mainExecutor;
                valueBuffer.task.addListener(mainExecutor, completionListener);
            }
        } else {
            LocationRequest2 taskCallback = new LocationRequest2(client, taskSource);
            CurrentLocationTask task = new CurrentLocationTask<>(taskCallback);

            CurrentLocationTask.CallKey callKey = task.callback;
            callKey.getClass();

            CurrentLocationListener listener = new CurrentLocationListener(task, taskSource);

            CompletableTaskSource registrationSource = new CompletableTaskSource<>();

            String moduleId = currentRequest.moduleId;

            // Uses a zero interval and zero minimum interval, then copies priority, duration,
            // granularity, age limit, bypass, throttling and work source from the parameters.
            LocationRequest.Builder builder = new LocationRequest.Builder(currentRequest.priority, 0L);
            builder.minUpdateIntervalMillis = 0L;
            long durationMillis = currentRequest.durationMillis;
            Checks2.checkArgument("durationMillis must be greater than 0", durationMillis > 0L);
            builder.durationMillis = durationMillis;
            builder.setGranularity(currentRequest.granularity);
            long maxUpdateAgeMillis = currentRequest.maxUpdateAgeMillis;
            // -1 is accepted alongside non-negative values, matching the IMPLICIT_MAX_UPDATE_AGE
            // named in the message.
            Checks2.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE",
                    maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L);
            builder.maxUpdateAgeMillis = maxUpdateAgeMillis;
            builder.bypass = currentRequest.bypass;
            builder.setThrottleBehavior(currentRequest.throttleBehavior);
            builder.waitForAccurateLocation = true;
            if (Build.VERSION.SDK_INT < 30) {
                builder.moduleId = moduleId;
            }
            builder.workSource = currentRequest.workSource;

            LocationRequest request = builder.build();

            CurrentLocationTask.CallKey listenerKey = task.callback;
            listenerKey.getClass();

            boolean featureSupported = client.supportsFeature(LocationFeatures.callKey);
            // Lookup and insertion happen under the map's lock, so two registrations for one key
            // cannot interleave; on the legacy path an already registered key ends in
            // IllegalStateException.
            synchronized (client.listeners) {
                LocationListenerHolder existing = (LocationListenerHolder) client.listeners.getOrDefault(listenerKey, null);

                if (!(existing == null || featureSupported)) {
                    existing.listener.getClass();
                    throw new IllegalStateException();
                }

                LocationListenerHolder holder = new LocationListenerHolder(listener);
                client.listeners.put(listenerKey, holder);

                int identityHashCode = System.identityHashCode(listenerKey.owner);
                // For example, requestName "current" with identity hash 1234 gives the tag
                // "current@1234".
                String listenerTag = listenerKey.requestName + "@" + identityHashCode;

                // With the callKey feature the previous holder, if any, is passed along with the
                // new one; otherwise a legacy update request wraps the holder and a callback that
                // completes registrationSource.
                if (featureSupported) {
                    ((ClientApi) client.getService())
                            .registerLocationUpdates(
                                    new ListenerRegistration(2, existing == null ? null : existing, holder, null, null, listenerTag),
                                    request,
                                    new StatusCallback(null, registrationSource)
                            );
                } else {
                    ClientApi service = (ClientApi) client.getService();
                    int currentSdk = Build.VERSION.SDK_INT;
                    LocationRequest.Builder copyBuilder = new LocationRequest.Builder(request);
                    // The copy sent to the service drops the module id that was set for devices
                    // below API 30.
                    if (currentSdk < 30) {
                        copyBuilder.moduleId = null;
                    }
                    LocationRequest requestCopy = copyBuilder.build();
                    LocationRequestInternal internalRequest = new LocationRequestInternal(requestCopy, null, false, false, null, false, false, null, Long.MAX_VALUE);
                    RegistrationCallback registrationCallback = new RegistrationCallback(registrationSource, holder);
                    LocationUpdateRequest updateRequest = new LocationUpdateRequest(1, internalRequest, null, holder, null, registrationCallback, listenerTag);
                    service.updateLocationRequest(updateRequest);
                }
            }

            // Links the registration result to taskSource, so the caller's task is told when
            // registration fails.
            registrationSource.trySetResult.addCompletionListener(new FailureForwarder(taskSource));

            if (valueBuffer != null) {
                // Completing the ValueBuffer's task removes the callKey listener from the client
                // on the main executor.
                RemoveListenerAction removeAction = new RemoveListenerAction(client, callKey);
                CompletionListener completionListener = new CompletionListener(removeAction);
                MainThreadExecutor3 mainExecutor = TaskExecutors.mainExecutor;
                valueBuffer.task.addListener(mainExecutor, completionListener);
            }
        }

    }
}
