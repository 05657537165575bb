/*
 * Shows a live countdown to offerEndTime in the promotion view's label, rewriting it once per
 * second. The outer loop resyncs the remaining seconds from the system clock, and the inner loop
 * counts them down locally between resyncs. When more than three days remain, the text is a plural
 * day label followed by hh:mm:ss. Otherwise the days are folded into the hour field.
 */
package app.di

import dralalio.launcher.R
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Updates the "offer ends in" label once per second until the offer has run out
class OfferCountdownCoroutine(
    private val offerEndTime: Long,
    private val host: SettingsPresenter,
    private val viewHolder: SettingsPresenter.PromotionViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val formatter = DecimalFormat("00")
        var lastDays = 0
        var daysLabel: String? = null
        while (true) {
            // Re-read the clock every 100 ticks so the countdown doesn't drift
            var remainingSeconds = ((offerEndTime - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
            for (tick in 0 until 100) {
                val seconds = remainingSeconds % 60
                val minutes = remainingSeconds / 60 % 60
                val hours = remainingSeconds / 3600 % 24
                val days = (remainingSeconds / 86400).toInt()

                val timeString = if (days > 3) {
                    // The plural label is rebuilt only when the day count changes. lastDays starts
                    // at 0, so the first tick with more than three days left always builds it.
                    if (days != lastDays) {
                        lastDays = days
                        daysLabel = host.context.resources.getQuantityString(
                            R.plurals.duration_days_shortest,
                            days
                        ).format(days)
                    }
                    "$daysLabel ${formatter.format(hours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
                } else {
                    // For example, 187,200 seconds is 2 days and 4 hours, which is shown as
                    // 52:00:00.
                    val totalHours = hours + days * 24
                    "${formatter.format(totalHours)}:${formatter.format(minutes)}:${formatter.format(seconds)}"
                }

                viewHolder.countdownView.text =
                    host.context.getString(R.string.purchase_pro_offer_ends_in, timeString)

                // This check comes after the label update, so 00:00:00 is shown before the
                // coroutine ends. Because the remaining time is clamped at zero, an offer that has
                // already ended shows 00:00:00 once and then stops.
                if (remainingSeconds == 0L) return
                delay(1000L)
                remainingSeconds -= 1L
            }
        }
    }
}
