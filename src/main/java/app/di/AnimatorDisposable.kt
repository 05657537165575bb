package app.di

import android.animation.Animator

/**
 * A suspended animation's cancellation handler (CancellableContinuation.invokeOnCancellation): when
 * the waiting coroutine is cancelled, its animator is cancelled too instead of running on.
 */
class AnimatorDisposable(private val animator: Animator) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        animator.cancel()
    }
}
