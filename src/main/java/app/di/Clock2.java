/*
 * Declares location and city lookups: turning coordinates or a city name into a CityResult,
 * checking whether location is switched on, and four ways to obtain a Location. The methods that
 * take a Continuation are Kotlin suspend functions seen from Java, so each returns either the
 * Location or the coroutine suspension marker. Three of those four declare
 * LocationRequestFailedException.
 */
package app.di;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;

import dralalio.launcher.weather.location.LocationRequestFailedException;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

/**
 * Location and city lookups.
 */
public interface Clock2 {
    CityResult reverseGeocode(GeoLocation coordinates);

    CityResult geocodeName(String city);

    boolean isLocationEnabled();

    Object getLocationFromManager(Continuation<? super Location> $completion)
        throws LocationRequestFailedException;

    Object awaitConfiguration(FusedLocationProviderClient client, Continuation<? super Location> $completion);

    Object requestLocationUpdate(FusedLocationProviderClient client, boolean highAccuracy, Continuation<? super Location> $completion) throws
        LocationRequestFailedException;

    /**
     * The activity is passed through a WeakReference, so holding this argument does not by itself
     * keep the activity alive while the lookup is pending.
     */
    Object getFusedLocationWithResolution(
        WeakReference<dralalio.launcher.ui.LauncherBaseActivity> activity, Continuation<? super
        Location> $completion)
        throws LocationRequestFailedException;

}
