package app.di

import androidx.dynamicanimation.animation.DynamicAnimation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine once, when the animation ends, and then stops listening. */
class ResumeOnEndListener(
    private val animation: DynamicAnimation<*>,
    private val continuation: Continuation<Unit>,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        this.animation.removeEndListener(this)
        continuation.resume(Unit)
    }
}
