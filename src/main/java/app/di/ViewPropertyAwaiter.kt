package app.di

import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Waits for a view's property animation to end (a cancelled wait cancels the animation). */
/** Waits for this animation to end (ViewPropertyAwaiter.awaitEnd). */
suspend fun ViewPropertyAnimator.await() = ViewPropertyAwaiter.awaitEnd(this)

object ViewPropertyAwaiter {
    suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation { animator.cancel() }
        animator.withEndAction {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
