/*
 * Resumes the waiting coroutine with null once the location settings check succeeds, so null means
 * no error; the response is ignored.
 */
package app.di

import com.google.android.gms.location.LocationSettingsResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnInvoke(
    private val continuation: Continuation<Exception?>
) : Function1<LocationSettingsResponse, Unit> {
    override fun invoke(result: LocationSettingsResponse) {
        continuation.resume(null)
    }
}
