/*
 * Plays an intro sequence on a floating action button. It starts a sound and a coin flip in
 * parallel, then runs a spring animator until it ends and cancels both. After that, play takes one
 * of two paths depending on the flag the frame listener's DialogOwner reports. On the first-run
 * path it schedules a delayed fade-and-flip reveal and returns true. Otherwise it settles the
 * button face-on, flips it away and back while swapping the icon, waits for the second sound job,
 * releases the player and returns false.
 */
package app.di

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.Dispatchers
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
// The coin's spin (CoinFlipAnimator)
import app.di.runCoinFlip as coinFlipAnimation

/**
 * Holds the button, the spring parameters and the icon to swap in, all for one call to play.
 */
internal class FabIntroAnimation(
    private val button: FloatingActionButton,
    private val startIndex: Int,
    private val analytics: ClockSource2,
    private val preferences: SharedPreferences,
    private val dampingRatio: Float,
    private val stiffness: Float,
    private val shouldAnimate: Boolean,
    private val gate: HapticSettings,
    private val icon: Drawable,
) {
    /**
     * Returns true when the first-run reveal was scheduled, and false after the full flip-and-swap
     * sequence has completed.
     */
    suspend fun play(scope: CoroutineScope): Boolean {
        // The start sound and the later releasePlayer job share this one player; it is released
        // only at the end of the non-first-run path.
        val player = MediaPlayer()

        val soundJob =
            scope.launch {
                val resources = button.resources
                // Loading and playing the raw resource runs on the IO dispatcher so the caller's
                // dispatcher is not blocked.
                withContext(Dispatchers.IO) {
                    playRawResource(
                        player,
                        resources,
                        R.raw.cf_start,
                    )
                }
            }
        val flipJob =
            scope.launch {
                coinFlipAnimation(
                    preferences,
                    button,
                    startIndex,
                    analytics,
                )
            }

        // The frame listener receives this owner, and its isFirstRun flag is read once the spring
        // ends to choose the branch.
        val dialogOwner = DialogOwner()
        val animator = SpringAnimator(dampingRatio, stiffness)

        animator.addFrameListener(
            ButtonFrameListener(
                dialogOwner = dialogOwner,
                button = button,
                animationEnabled = shouldAnimate,
            ),
        )
        animator.start()

        suspendCoroutine { continuation ->
            animator.addEndListener { continuation.resume(Unit) }
        }

        // The spring has settled; the intro sound and flip are no longer needed.
        flipJob.cancel()
        soundJob.cancel()

        if (dialogOwner.isFirstRun) {
            // The first-run branch demands animation, so a false shouldAnimate throws
            // IllegalArgumentException here.
            require(shouldAnimate)

            // Setting the button edge-on and transparent lets the reveal run 90 to 0 degrees and
            // alpha 0 to 1 over 300 ms after a 5000 ms delay, so it is fully visible at about 5.3
            // s.
            button.rotationX = 90f
            button.alpha = 0f

            button
                .animate()
                .rotationX(0f)
                .alpha(1f)
                .setStartDelay(5000L)
                .setInterpolator(FabInterpolators.standard)
                .setDuration(300L)
                .withStartAction(FabRunnable(0, button))

            return true
        }

        val sound2Job =
            scope.launch {
                releasePlayer(player, button)
            }

        gate.start()

        // With a single value, ofFloat animates from the current rotationX to 0; for example, from
        // 35 degrees back to face-on in 50 ms.
        val faceAnimator =
            ObjectAnimator.ofFloat(
                button,
                View.ROTATION_X,
                0f,
            )

        faceAnimator.interpolator = DecelerateInterpolator()
        faceAnimator.duration = 50L
        faceAnimator.start()
        check(faceAnimator.isStarted)

        // The wait happens only while the animator is running, because listeners added after it
        // has finished would never fire and the coroutine would never resume.
        if (faceAnimator.isRunning) {
            suspendCancellableCoroutine { continuation ->
                faceAnimator.addListener(
                    animationEndListener {
                        continuation.resume(Unit)
                    },
                )

                faceAnimator.addListener(
                    animationCancelListener {
                        continuation.resume(Unit)
                    },
                )

                // If play is cancelled, this handler also stops the animator instead of leaving it
                // running.
                continuation.invokeOnCancellation(
                    animatorCancellation(faceAnimator),
                )
            }
        }

        delay(800L)

        // Flip the button away, swapping in the new icon at the edge.
        suspendCancellableCoroutine { continuation ->
            val exitAnimator =
                ObjectAnimator.ofFloat(
                    button,
                    View.ROTATION_X,
                    0f,
                    90f,
                )

            exitAnimator.interpolator = LinearInterpolator()
            // The exit flip is a fast 80 ms linear turn to edge-on; iconFadeListener gets the
            // continuation and resumes play at the end.
            exitAnimator.duration = 80L

            exitAnimator.addListener(
                iconFadeListener(continuation, button, icon),
            )
            exitAnimator.start()

            continuation.invokeOnCancellation(
                AnimatorDisposable(exitAnimator),
            )
        }

        // Flip the button back into view.
        suspendCancellableCoroutine { continuation ->
            val enterAnimator =
                ObjectAnimator
                    .ofFloat(
                        button,
                        View.ROTATION_X,
                        -90f,
                        0f,
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 80L

                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Animator.cancel also calls onAnimationEnd, so this guard
                                    // skips the resume once the continuation is no longer active.
                                    if (continuation.isActive) continuation.resume(Unit)
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            },
                        )
                    }

            enterAnimator.start()

            continuation.invokeOnCancellation(
                AnimatorDisposable(enterAnimator),
            )
        }

        // The player is released only after the releasePlayer job has finished using it.
        sound2Job.join()

        player.release()

        return false
    }
}
