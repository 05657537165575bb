package app.di

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnSuccessListener
import dralalio.launcher.weather.location.LocationRequestFailedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands the last known location of [client] to the waiting [continuation]; a device that knows
 * none fails the request.
 */
class SuccessListener(
    private val client: FusedLocationProviderClient,
    private val continuation: Continuation<Location>
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            continuation.resume(location)
        } else {
            continuation.resumeWithException(
                LocationRequestFailedException(1, null, NullPointerException("no last location from $client"))
            )
        }
    }
}
