package app.di;

import android.location.Location;

import dralalio.launcher.weather.location.LocationRequestFailedException;

import java.lang.ref.WeakReference;

/**
 * Location and city lookups.
 */
public interface Clock2 {
    CityResult getCity(Coordinates coordinates);

    CityResult findCity(String city);

    boolean isLocationEnabled();

    Object getLocation(Continuation<? super Location> $completion)
        throws LocationRequestFailedException;

    Object locate(ChainSource millis, ContinuationImpl param);

    Object requestLocation(ChainSource millis, Continuation activity, boolean intr) throws
        LocationRequestFailedException;

    Object getLocationFromActivity(
        WeakReference<dralalio.launcher.ui.LauncherBaseActivity> activity, Continuation<? super
        Location> $completion)
        throws LocationRequestFailedException;

}
