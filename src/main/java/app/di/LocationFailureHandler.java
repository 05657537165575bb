package app.di;

import android.location.Location;

import dralalio.launcher.weather.location.LocationRequestFailedException;

/**
 * Turns a location request failure into a failed result for the waiting callback.
 */
public final class LocationFailureHandler implements FailureListener {
    public final ResultCallback4<Location> callback;

    public LocationFailureHandler(CancellableCallback call) {
        this.callback = call;
    }

    @Override
    public final void onFailure(Exception it) {
        // The cause is kept inside the wrapping exception so callers can inspect the original
        // error.
        this.callback.onResult(new ManifestResult.Failure(new LocationRequestFailedException(1, null, it)));
    }
}
