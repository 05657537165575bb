package app.di

import android.provider.CalendarContract
import android.view.View
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.session.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The calendar widget sheet's filter row (CalendarSettingsConfigurer): a sheet of the device's
 * calendars (name and account, read by CalendarCursorReader), each checked while its events show.
 * When the sheet closes, the unchecked ones are stored as the hidden calendars
 * (CALENDAR_ID_FILTER, which CalendarRepository.queryInstances leaves out). Without the calendar
 * permission there is nothing to list and no sheet opens.
 */
class CalendarFilterAction(private val settings: NotificationHelper) : (View) -> Unit {

    override fun invoke(view: View) {
        settings.scope.launch {
            val repository = settings.calendarRepository
            val calendars = withContext(Dispatchers.IO) { loadCalendars(repository) }
            if (calendars.isEmpty()) return@launch
            val hidden = repository.getCalendarIdFilter()
            val shown = settings.dialogHost.collectState<Long> {
                setTitleRes(R.string.pref_calendar_filter)
                closeOnSelection = false
                ignoreSelectionOnDismiss = false
                for (calendar in calendars) {
                    // Mask 32: no icon
                    SurveyDialogs.Builder.`addCheckboxItem$default`(
                        this, calendar.id, calendar.name, calendar.accountName, null, 32
                    )
                    if (calendar.id !in hidden) replaceMatchingItem(calendar.id)
                }
            }
            val hiddenIds = calendars.map { it.id }.filter { it !in shown }
            repository.preferences.edit {
                putString(CALENDAR_ID_FILTER, hiddenIds.joinToString(","))
            }
        }
    }

    private fun loadCalendars(repository: CalendarRepository): List<CalendarRepository.EventSource> {
        val calendars = ArrayList<CalendarRepository.EventSource>()
        try {
            repository.context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, CalendarRepository.CALENDAR_PROJECTION, null, null, null
            )?.use { CalendarCursorReader(calendars).invoke(it) }
        } catch (e: SecurityException) {
            // No calendar permission: no calendars to list
        }
        return calendars
    }

    companion object {
        const val CALENDAR_ID_FILTER = "dralalio.launcher.key.CALENDAR_ID_FILTER"
    }
}
