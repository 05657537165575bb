package app.di

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewPropertyAnimator
import android.widget.TextView
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The yearly review counter's shown value (UsageCounterAnimator): the whole hours now on the counter. */
class AnimationState {
    var shownHours: Int = -1
}

/** The whole days the counter has passed (UsageCounterAnimator; ProgressAnimation's day of the year): one tick each. */
class RotationState {
    var day: Int = 0
}

/**
 * Counts the yearly review's usage up as the animator's fraction (0 to 1) runs: the counter shows the whole hours of
 * that share of the year's time, and each whole day passed gives a haptic tick.
 */
class AnimationUpdateListener(
    private val usageCounter: TextView,
    private val state: AnimationState,
    private val host: DialogHost2,
    private val rotation: RotationState,
    private val totalMillis: Long,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val shownMillis = ((animation.animatedValue as Float) * totalMillis).toLong()
        val hours = (shownMillis / 3_600_000L).toInt()
        if (hours != state.shownHours) {
            state.shownHours = hours
            usageCounter.text = hours.toString()
        }
        val days = hours / 24
        if (days != rotation.day) {
            rotation.day = days
            host.config.performHaptic(usageCounter)
        }
    }
}

/** AnimateTextListener's coroutine: animateTextSuspend with the listener's dialog, text view, time and review. */
class AnimateTextSuspend(
    private val textView: TextView,
    private val dialog: SimpleSheetDialog,
    private val durationMillis: Long,
    private val review: DialogHost2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animateTextSuspend(textView, dialog, durationMillis, review)
}

/** The counter's text fades (animateTextSuspend): out before the text changes, in after. */
object Animations {
    fun animateOut(view: TextView): ViewPropertyAnimator = view.fadeOut()
    fun animateIn(view: TextView): ViewPropertyAnimator = view.fadeIn()
}

/** The counter's final text (animateTextSuspend): the year's screen time as the usage texts round it. */
object TextFormatter {
    fun format(context: Context, millis: Long): String =
        NumberUtils.formatDuration(millis, context.resources, true, true)
}

/** The review's closing tick once its final text has stood (animateTextSuspend's `config.reset()`). */
fun HapticSettings.reset() = vibrate()
