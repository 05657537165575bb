package app.di

import android.view.View
import dralalio.launcher.session.NotificationHelper
import kotlinx.coroutines.launch

/**
 * The calendar widget sheet's filter row (CalendarSettingsConfigurer): runs CalendarSyncJob, which
 * asks for the calendar permission, reads the device's calendars and opens their sheet
 * (CalendarUpdateTask), or says there are none.
 */
class CalendarFilterAction(private val settings: NotificationHelper) : (View) -> Unit {

    override fun invoke(view: View) {
        settings.scope.launch {
            CalendarSyncJob(settings.calendarRepository).run()
        }
    }

    companion object {
        const val CALENDAR_ID_FILTER = "dralalio.launcher.key.CALENDAR_ID_FILTER"
    }
}
