package app.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Waits for a view's property animation to end (a cancelled wait cancels the animation). */
/** Waits for this animation to end (ViewPropertyAwaiter.awaitEnd). */
suspend fun ViewPropertyAnimator.await() = ViewPropertyAwaiter.awaitEnd(this)

object ViewPropertyAwaiter {
    suspend fun awaitEnd(animator: ViewPropertyAnimator) = suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation { animator.cancel() }
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        animator.withEndAction {
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
