/*
 * Tests how CityResult writes coordinates: two decimals, with a hemisphere letter instead of a
 * sign, and with a latitude of 0 counted as north. Also checks that LocationFailureHandler fails a
 * waiting coroutine with a LocationRequestFailedException that wraps the exception it got.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import dralalio.launcher.weather.location.LocationRequestFailedException;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class CityResultTest {
    @Test
    public void coordinatesAreShownWithTheirHemisphere() {
        assertEquals("33.90°S 151.20°E", new CityResult(new GeoLocation(-33.9f, 151.2f), null).formatCoordinates());
        // A latitude of 0 is expected as N, and a negative longitude as W with its sign dropped.
        assertEquals("0.00°N 79.07°W", new CityResult(new GeoLocation(0f, -79.07f), null).formatCoordinates());
        // A place without an address is named by its coordinates (the weather settings' location row).
        assertEquals("0.00°N 79.07°W", new CityResult(new GeoLocation(0f, -79.07f), null).getName());
    }

    @Test
    public void aRefusedLocationRequestFailsWithItsCause() {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // This continuation only records what it is resumed with, so the test reads the outcome
        // without running a coroutine.
        Continuation<Location> waiting = new Continuation<Location>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.set(result);
            }
        };
        SecurityException refused = new SecurityException("no location permission");
        new LocationFailureHandler(waiting).onFailure(refused);
        // A failure reaches resumeWith as kotlin's Result.Failure, and its exception field holds
        // the error passed on.
        Throwable failure = ((Result.Failure) outcome.get()).exception;
        assertTrue(failure instanceof LocationRequestFailedException);
        // The cause must be the very same SecurityException object, not a copy.
        assertSame(refused, failure.getCause());
    }
}
