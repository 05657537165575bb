package app.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.animation.PathInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

// The pieces FabIntroAnimation (the launcher button's long-click coin flip) plays with.

/** A shared flag (the first commit's boxed boolean): set by ButtonFrameListener when the flip ends on its first-run path. */
class DialogOwner {
    @JvmField
    var isFirstRun = false

    /** The same flag as the calendar filter's OK button sets it (ShowDialogAction): the sheet was closed by its button. */
    @JvmField
    var handled = false
}

/** Springs the button's lift, as a fraction of its height, from 1 (lifted) back to 0 (at rest). */
class SpringAnimator(dampingRatio: Float, stiffness: Float) {
    private val animation =
        SpringAnimation(FloatValueHolder(1f)).setSpring(
            SpringForce(0f).setDampingRatio(dampingRatio).setStiffness(stiffness),
        )

    fun addFrameListener(listener: DynamicAnimation.OnAnimationUpdateListener) {
        animation.addUpdateListener(listener)
    }

    fun start() = animation.start()

    fun addEndListener(onEnd: () -> Unit) {
        animation.addEndListener { _, _, _, _ -> onEnd() }
    }
}

/**
 * Moves the button with each frame of the spring. A button that is not on screen (the launched item
 * covers the home) with animation on takes the first-run path: it is revealed later, flipping in.
 */
class ButtonFrameListener(
    private val dialogOwner: DialogOwner,
    private val button: FloatingActionButton,
    private val animationEnabled: Boolean,
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        button.translationY = -button.height * value
        if (animationEnabled && !button.isShown) dialogOwner.isFirstRun = true
    }
}

/** The launcher button's reveal curve: material's standard easing. */
object FabInterpolators {
    val standard: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
}

/** Stops the intro sound if it still plays and frees its data, off the main thread, before the player is released. */
@Suppress("UNUSED_PARAMETER")
suspend fun releasePlayer(player: MediaPlayer, button: FloatingActionButton) {
    withContext(Dispatchers.IO) {
        if (player.isPlaying) player.stop()
        player.reset()
    }
}

// Runs at the animation's own end; the end that follows a cancel is the cancel listener's (the flip's wait
// resumes once)
fun animationEndListener(onEnd: () -> Unit): Animator.AnimatorListener =
    object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) onEnd()
        }
    }

fun animationCancelListener(onCancel: () -> Unit): Animator.AnimatorListener =
    object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = onCancel()
    }

/** At the end of the exit flip (the button edge-on) the new icon goes in and the flip back starts. */
fun iconFadeListener(
    continuation: CancellableContinuation<Unit>,
    button: FloatingActionButton,
    icon: Drawable,
): Animator.AnimatorListener =
    object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            button.setImageDrawable(icon)
            if (continuation.isActive) continuation.resume(Unit)
        }
    }

// The landing's haptic tick (the haptics setting decides whether it vibrates)
fun HapticSettings.start() = vibrate()

// A suspended animation's cancellation handler: cancels its animator with the waiting coroutine
fun animatorCancellation(animator: Animator): (Throwable?) -> Unit = AnimatorDisposable(animator)
