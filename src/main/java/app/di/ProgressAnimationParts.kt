package app.di

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import java.text.NumberFormat
import java.util.Calendar

/*
 * What the yearly review's progress animation (ProgressAnimation.kt, animateProgress) reads: its wave's
 * phase, the progress text's entrance, the percent and the clock texts it shows.
 */

/** The phase of animateProgress's cosine wave, in radians (it wraps at 2π). */
class PhaseState {
    var phase: Double = 0.0
}

/** The progress text's entrance: it fades in. */
object ViewAnimator {
    fun start(view: View) {
        view.fadeIn()
    }
}

/** A percentage as a whole number in the user's locale (the "%" follows it). */
object PercentFormatter {
    fun format(value: Double): String = NumberFormat.getIntegerInstance().format(value)
}

/**
 * The clock texts of the progress screen (animateProgress's formatter): [dateTimeFormat] gives a calendar's
 * time and its date as the user's settings write them.
 */
class ProgressClockFormatter(context: Context) {
    val dateTimeFormat = ClockFormat(context)

    class ClockFormat(private val context: Context) {
        fun format(calendar: Calendar): String = DateFormat.getTimeFormat(context).format(calendar.time)

        fun formatDate(calendar: Calendar): String = DateFormat.getLongDateFormat(context).format(calendar.time)
    }
}
