/*
 * Opens the calendar filter from the home screen, with a fake calendar provider holding two
 * calendars, then checks the stored filter and the visible texts. The READ_CALENDAR grant and the
 * provider are set up before startLauncherAfterSetup, and tearDown calls resetStart after each
 * test.
 */
package app.di

import android.Manifest
import android.content.SharedPreferences
import android.provider.CalendarContract
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The core dialogs' jobs from the program's start. */
@RunWith(RobolectricTestRunner::class)
class DialogJobsTest {
    @After
    fun tearDown() = resetStart()

    // J24: the calendar filter sheet's OK (ShowDialogAction) closes the sheet and stores the unchecked calendar as hidden
    @Test
    fun okInTheCalendarFilterClosesItAndHidesTheUncheckedCalendar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val calendar = Robolectric.setupContentProvider(HeaderJobsTest.Calendar::class.java, CalendarContract.AUTHORITY)
        // Each row is an id, a display name, 0 and an account: Work has id 1 and Birthdays has id
        // 2.
        calendar.calendars += listOf(arrayOf<Any?>(1L, "Work", 0, "me@work.example"), arrayOf<Any?>(2L, "Birthdays", 0, "me@home.example"))
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        var clock: View = home.findViewById(R.id.clock)
        // The clock view itself may not take long presses, so the loop climbs to the first
        // ancestor that does; the cast fails if no view up to the root accepts them.
        while (!clock.isLongClickable) clock = clock.parent as View
        clock.performLongClick(); settle()
        home.tap("Calendar"); home.tap("Calendars to show"); home.tap("Birthdays"); home.tap("OK")
        // The filter is read from the launcher's own SharedPreferences taken from Koin, and it
        // must hold Birthdays' id as text, "2", not Work's.
        assertEquals("2", koin.get<SharedPreferences>().getString("dralalio.launcher.key.CALENDAR_ID_FILTER", null))
        assertTrue("Birthdays" !in texts(home.window.decorView))
    }
}
