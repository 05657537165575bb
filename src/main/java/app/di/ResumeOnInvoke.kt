package app.di

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnInvoke(
    private val continuation: Continuation<Exception?>
) : Function1<SuccessEvent, Unit> {
    override fun invoke(result: SuccessEvent) {
        continuation.resume(null)
    }
}
