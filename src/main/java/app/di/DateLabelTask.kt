package app.di

import java.text.DateFormat

/**
 * Task that sets the member since date text of [holder] if a purchase time is known.
 * A time that cannot be formatted clears the text.
 */
class DateLabelTask(private val holder: UnlockedPurchaseView) {
    suspend operator fun invoke() {
        // A null time leaves the existing text unchanged; only a time that fails to format clears
        // it.
        UnlockedPurchaseView.loadOldestPurchaseTime(holder)?.apply {
            holder.memberSince = try {
                DateFormat.getDateInstance().format(this)
            } catch (invalidDate: IllegalArgumentException) {
                // Formatting failures are logged instead of rethrown so the view still loads.
                logWarning(invalidDate, "Cannot format $this")
                null
            }
        }
    }
}
