/*
 * Resumes a waiting coroutine with the failure's exception, returning it as a value rather than
 * throwing.
 */
package app.di

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnError(
    private val continuation: Continuation<Exception?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(e)
    }

}
