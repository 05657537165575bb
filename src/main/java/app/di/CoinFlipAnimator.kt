/*
 * Runs an endless coin-flip animation on an ImageView until the calling coroutine stops. It first
 * bumps a flip counter stored in SharedPreferences, then builds two faces: a drawable showing the
 * new count in a typeface from the font service, and a tinted icon. Each loop turns the view about
 * its X axis in four quarter turns and swaps the drawable at the edge-on moments, so the two faces
 * alternate. Every quarter turn suspends until its animator ends, and cancelling the coroutine
 * mid-turn hands the running animator to AnimatorDisposable.
 */
package app.di

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
// The counter face's colours (text in the tint, no plate) and its font: the launcher's font service
// (ClockSource2: its typeface set, the bold face); the random side and timing (kotlin's Random)
import kotlin.Pair as TintSpec
import app.di.ClockSource2 as Analytics
import kotlin.random.Random as CoinFlipRandom

/**
 * Returns normally only when isActive is false at the top of a cycle; if cancelled during a turn,
 * the suspending call throws CancellationException instead.
 */
suspend fun CoroutineScope.runCoinFlip(
    prefs : SharedPreferences,
    imageView: ImageView,
    tintColor : Int,
    analytics: Analytics,
) {
    // A missing key reads as 0, so the very first flip stores and shows 1; the new count is saved
    // before any animation starts.
    val counterValue = prefs.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0) + 1
    prefs.edit {
        putInt("dralalio.launcher.key.COIN_FLIP_COUNT", counterValue)
    }

    val context = imageView.context
    // The counter face shows the freshly stored count, for example "7" after six earlier flips.
    var head : Drawable = CountDrawable(
        text = counterValue.toString(),
        colors = TintSpec(tintColor, 0),
        typeface = analytics.config().resolve(true, true),
        false,
        1.0f,
        false,
        80,
    )
    var tail : Drawable = IconDrawable(context, R.drawable.ic_outline_niagara_no_padding).also {
        it.setTint(tintColor)
    }

    if (CoinFlipRandom.nextBoolean()) { // randomly pick which face is shown first
        val external = head
        head = tail
        tail = external
    }

    val startAngle = 0.0f
    val endAngle   = 90.0f
    val baseDuration   : Long = 80L
    // nextLong excludes its upper bound, so jitter lies in -40..39 and each quarter turn lasts 40
    // to 119 ms; it is drawn once per call, so every turn in this run has the same speed.
    val jitterDuration : Long = CoinFlipRandom.nextLong(-40, 40)
    val flipDuration   : Long = baseDuration + jitterDuration

    // isActive is only checked between full four-turn cycles; a cancellation mid-cycle surfaces
    // through the suspended turn instead.
    while (isActive) {

        // First quarter: face-on (0°) to edge-on (90°), where the image can be swapped while it is
        // not visible.
        suspendCancellableCoroutine { continuation ->
            val animator1 = ObjectAnimator.ofFloat(imageView, View.ROTATION_X, startAngle, endAngle)
            animator1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat (animation: Animator) {}
                override fun onAnimationCancel (animation: Animator) {}
                override fun onAnimationStart  (animation: Animator) {}
                override fun onAnimationEnd    (animation: Animator) {
                    // The swap happens at 90°, while the view is edge-on.
                    imageView.setImageDrawable(tail)
                    // The guard keeps a continuation that was already cancelled from being
                    // resumed.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            animator1.interpolator = LinearInterpolator()
            animator1.duration = flipDuration
            animator1.start()
            // Once registered, cancelling the coroutine during this turn passes this animator to
            // AnimatorDisposable.
            continuation.invokeOnCancellation(AnimatorDisposable(animator1))
        }

        // Starting at -90° lets the new face swing from edge-on back to face-on, instead of the
        // rotation continuing past 90°.
        suspendCancellableCoroutine { continuation ->
            val animator2 = ObjectAnimator.ofFloat(imageView, View.ROTATION_X, -endAngle, startAngle)
            animator2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat (animation: Animator) {}
                override fun onAnimationCancel (animation: Animator) {}
                override fun onAnimationStart  (animation: Animator) {}
                override fun onAnimationEnd    (animation: Animator) {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            animator2.interpolator = LinearInterpolator()
            animator2.duration = flipDuration
            animator2.start()
            continuation.invokeOnCancellation(AnimatorDisposable(animator2))
        }

        // The third and fourth quarters repeat the pair but swap in head, so each cycle shows
        // tail, then head, and ends face-on on head.
        suspendCancellableCoroutine { continuation ->
            val animator3 = ObjectAnimator.ofFloat(imageView, View.ROTATION_X, startAngle, endAngle)
            animator3.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat (animation: Animator) {}
                override fun onAnimationCancel (animation: Animator) {}
                override fun onAnimationStart  (animation: Animator) {}
                override fun onAnimationEnd    (animation: Animator) {
                    imageView.setImageDrawable(head)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            animator3.interpolator = LinearInterpolator()
            animator3.duration = flipDuration
            animator3.start()
            continuation.invokeOnCancellation(AnimatorDisposable(animator3))
        }

        suspendCancellableCoroutine { continuation ->
            val animator4 = ObjectAnimator.ofFloat(imageView, View.ROTATION_X, -endAngle, startAngle)
            animator4.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat (animation: Animator) {}
                override fun onAnimationCancel (animation: Animator) {}
                override fun onAnimationStart  (animation: Animator) {}
                override fun onAnimationEnd    (animation: Animator) {
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            })
            animator4.interpolator = LinearInterpolator()
            animator4.duration = flipDuration
            animator4.start()
            continuation.invokeOnCancellation(AnimatorDisposable(animator4))
        }

    }

}

// The font service's current typeface set, and its face of the given weight and slant
private fun Analytics.config(): TypefaceSet = fontSet

/**
 * Passes both flags straight through; the counter face asks for bold true and italic true.
 */
private fun TypefaceSet.resolve(bold: Boolean, italic: Boolean) = getTypeface(bold, italic)
