/*
 * Bridges a failed Play services location task into a suspended coroutine: onFailure resumes the
 * held continuation with a failure result whose exception is a LocationRequestFailedException
 * carrying the original exception.
 */
package app.di;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;

import dralalio.launcher.weather.location.LocationRequestFailedException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class LocationFailureHandler implements OnFailureListener {
    public final Continuation<Location> callback;

    public LocationFailureHandler(Continuation<Location> call) {
        this.callback = call;
    }

    @Override
    public final void onFailure(Exception it) {
        this.callback.resumeWith(ResultKt.createFailure(new LocationRequestFailedException(1, null, it)));
    }
}
