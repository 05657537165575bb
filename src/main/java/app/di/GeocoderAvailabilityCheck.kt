/*
 * Reports whether a Geocoder implementation is present; the coroutine scope argument is ignored.
 */
package app.di

import android.location.Geocoder
import kotlinx.coroutines.CoroutineScope

class GeocoderAvailabilityCheck : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return Geocoder.isPresent()
    }
}
