/*
 * Checks two header rules without starting the launcher: the calendar line's text and equality,
 * and the weather refresh's retry loop. The calendar test builds a ClockTextPresenter on a 24-hour
 * system setting and feeds it CalendarEventData lines. The retry test runs RetryPolicy.retry with
 * blocks that throw and records which attempt indexes ran.
 */
package app.di

import android.provider.Settings
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J24 (the header's calendar line) and J25 (the weather refresh's retries). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locale = object : AnalyticsTracker {
        override val listeners = SuspendList<AnalyticsTracker.LifecycleCompanion>()
        override fun refreshLocaleState() {}
    }

    private fun event(start: Long, end: Long, allDay: Boolean = false) =
        CalendarEvent(1L, "Standup", start, end, 0, 0, allDay, 0, TimeZone.getDefault())

    @Test
    fun theCalendarLineTellsWhenTheEventStartsThenWhenItEnds() {
        // Forces 24-hour time so the expected end time matches clock.formatTime whatever the test
        // device prefers.
        Settings.System.putString(app.contentResolver, "time_12_24", "24")
        val clock = ClockTextPresenter(app, locale, DefaultConfig())
        val now = System.currentTimeMillis()
        // Starts 1 h 30 min 5 s from now, for which the assertion below expects " in 1 h".
        val meeting = event(now + 90 * 60_000L + 5_000L, now + 150 * 60_000L)
        val line = CalendarEventData(app, clock, listOf(meeting), meeting.startMillis)

        assertEquals(" in 1 h", line.formatTime(now).toString())
        // One millisecond after the start the line switches from the time left to a dash and the
        // end time.
        assertEquals(" – " + clock.formatTime(meeting.endMillis), line.formatTime(meeting.startMillis + 1).toString())
        // An all-day event gets no time text at all.
        assertEquals("", CalendarEventData(app, clock, listOf(event(now, now + 1, allDay = true)), now).formatTime(now))
        // The controller tells the header only when the events or their change time differ.
        assertEquals(line, CalendarEventData(app, clock, listOf(meeting), meeting.startMillis))
        assertNotEquals(line, CalendarEventData(app, clock, listOf(meeting), meeting.endMillis))
    }

    @Test
    fun aRefusedFailureEndsTheRetriesAndOthersAreTriedAgainWithLongerWaits() = runBlocking {
        val attempts = ArrayList<Int>()
        // With the predicate refusing the failure, only attempt 0 runs and the result is null.
        val refused = RetryPolicy.retry(10, 1L, 4L, { false }) { attempts.add(it); throw IllegalStateException() }
        assertNull(refused)
        assertEquals(listOf(0), attempts)

        attempts.clear()
        // Attempts 0 and 1 throw and attempt 2 returns, so three indexes are recorded and its
        // value is returned.
        val third = RetryPolicy.retry(10, 1L, 4L, { true }) { attempts.add(it); if (it < 2) throw IllegalStateException() else "forecast" }
        assertEquals("forecast", third)
        assertEquals(listOf(0, 1, 2), attempts)
        // When all 3 allowed attempts fail, the result is null.
        assertNull(RetryPolicy.retry(3, 1L, 4L, { true }) { throw IllegalStateException() })
    }
}
