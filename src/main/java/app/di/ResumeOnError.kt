package app.di

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnError(
    private val continuation: Continuation<Exception?>
) : ErrorListener {
    override fun onError(e: Exception) {
        continuation.resume(e)
    }

}
