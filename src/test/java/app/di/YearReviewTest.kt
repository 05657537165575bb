/*
 * Checks that PreferencesStore.yearRange(2024) starts at local midnight on 2024's first day and
 * ends on 2025's first day, and that currentYear() agrees with the calendar's current year.
 */
package app.di

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** J81: the yearly phone use review spans its calendar year, local time. */
class YearReviewTest {
    @Test
    fun aYearSpansFromItsFirstToTheNextYearsFirstDay() {
        val range = PreferencesStore.yearRange(2024)
        val start = Calendar.getInstance().apply { timeInMillis = range.start }
        assertEquals(2024, start.get(Calendar.YEAR))
        assertEquals(1, start.get(Calendar.DAY_OF_YEAR))
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY))
        val end = Calendar.getInstance().apply { timeInMillis = range.end }
        // An end on the next year's first day means the range runs up to the next year's start
        // rather than stopping within 31 December.
        assertEquals(2025, end.get(Calendar.YEAR))
        assertEquals(1, end.get(Calendar.DAY_OF_YEAR))
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), PreferencesStore.currentYear())
    }
}
