/*
 * Turns a one-shot current-location request for one provider into a suspending call: the coroutine
 * suspends until the listener resumes it with a location or null, and cancelling the coroutine
 * cancels the request through a CancellationSignal.
 */
package app.di

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CurrentLocationCoroutine(
    private val manager: LocationManager,
    private val provider: String
) : suspend (CoroutineScope) -> Location? {
    override suspend fun invoke(scope: CoroutineScope): Location? =
        suspendCancellableCoroutine<Location?> { continuation ->
            val signal = CancellationSignal()
            val listener = Consumer<Location?> { location -> continuation.resume(location) }
            manager.getCurrentLocation(provider, signal, Dispatchers.Default.asExecutor(), listener)
            // Without this, cancelling the coroutine would leave the platform request running.
            continuation.invokeOnCancellation { signal.cancel() }
        }
}
