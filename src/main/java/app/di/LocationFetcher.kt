/*
 * Wraps a one-shot current-location request from the fused location client in a cancellable
 * coroutine. The coroutine resumes with the location, or with LocationRequestFailedException when
 * the result is null, the task fails or permission is refused. Cancelling the coroutine cancels
 * the request's token.
 */
package app.di

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import dralalio.launcher.weather.location.LocationRequestFailedException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal interface LocationFetcher {
    suspend fun fetch(client: FusedLocationProviderClient, lowPower: Boolean): Location =
        suspendCancellableCoroutine { cont ->
            val cancellationTokenSource = CancellationTokenSource()
            // 104: low-power priority, 102: balanced power/accuracy priority
            val priority = if (lowPower) {
                104
            } else {
                102
            }
            try {
                client.getCurrentLocation(
                    priority,
                    cancellationTokenSource.token
                ).apply {
                    // Runs on the main thread. A null location is turned into a failure, so
                    // callers only receive a non-null Location.
                    addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                        if (location != null) {
                            cont.resume(location)
                        } else {
                            val exception = LocationRequestFailedException(1, null, NullPointerException("no loc"))
                            cont.resumeWithException(exception)
                        }
                    }
                    // The task failure is wrapped in the same exception type as the null case.
                    addOnFailureListener { exception ->
                        val failure = LocationRequestFailedException(1, null, exception)
                        cont.resumeWithException(failure)
                    }
                }
            } catch (e: SecurityException) {
                val exception = LocationRequestFailedException(1, null, e)
                cont.resumeWithException(exception)
            }
            // Cancelling the coroutine cancels the pending request through its token.
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
}
