/*
 * Loops forever, advancing a shared phase to show a percentage that cycles with its cosine and
 * stepping a calendar for time and date texts; state objects remember visibility and day so views
 * change only on a switch.
 */
package app.di

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.delay
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.cos
// The animation's clock texts (the formatter's dateTimeFormat)
import app.di.ProgressClockFormatter as NotificationHelper

/**
 * Animates the progress indicator and time text.
 */
suspend fun animateProgress(
    tvProgress: TextView,
    state: PhaseState,
    indicatorState: SurveyAnswerHolder,
    requireContext: SimpleSheetDialog,
    imgProgress: ImageView,
    calendar: Calendar,
    tvTime: TextView,
    formatter: NotificationHelper,
    timeState: RotationState,
    tvDate: TextView,
) {
    delay(800)
    ViewAnimator.start(tvProgress)
    delay(500)
    
    while (true) {
        state.phase += 0.04021238596594935
        // Wrapping keeps phase in [0, 2π), so the test below splits each cycle into two halves.
        state.phase = state.phase % (2 * PI)

        val indeterminate = (cos(state.phase) / 2) + 0.5f
        // The cosine maps to 0..1, so progress spans 10..100: phase 0 gives 100 and phase π gives
        // 10.
        val rawProgress = (indeterminate * 90) + 10

        val isPositive = state.phase > PI
        if (indicatorState.visible != isPositive) {
            TransitionHelper.beginDelayedTransition(requireContext.contentView, null)
            imgProgress.visibility = when (isPositive) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            indicatorState.visible = isPositive
            // Pauses after each toggle before the next frame.
            delay(800)
        }
        
        tvProgress.text = "${PercentFormatter.format(rawProgress)}%"

        // Time advances 1 minute per frame while the image is visible and 21 while it is hidden.
        val jump = if (isPositive) 1 else 21
        calendar.add(Calendar.MINUTE, jump)
        
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR)

        tvTime.text = formatter.dateTimeFormat.format(calendar)

        if (currentDay != timeState.day) {
            timeState.day = currentDay
            tvDate.text = formatter.dateTimeFormat.formatDate(calendar)
        }

        delay(64)
    }
}
