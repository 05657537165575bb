/*
 * Lists the device's calendars once the read-calendar permission is granted, then either shows the
 * no-calendars dialog or posts an update task to the activity. The query runs on the IO
 * dispatcher, and the branch afterwards runs back in the caller's context.
 */
package app.di

import android.Manifest
import android.provider.CalendarContract
import dralalio.launcher.dialog.createViewModelFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalendarSyncJob constructor(
    private val repo: CalendarRepository,
) {
    suspend fun run() {
        if (!repo.timeProvider.requestPermission(Manifest.permission.READ_CALENDAR)) return

        val calendars = withContext(Dispatchers.IO) {
            val calendars = ArrayList<CalendarEntry>()
            repo.context.contentResolver.queryEach(
                CalendarContract.Calendars.CONTENT_URI.buildUpon().build(),
                CalendarRepository.PROJECTION,
                null,
                sortOrder = "account_name ASC, calendar_displayName ASC, _id ASC",
                reader = CalendarCursorReader(calendars),
            )
            calendars
        }

        val host = repo.activity
        if (calendars.isEmpty()) {
            host.createViewModelFor(CalendarDialogs.NO_CALENDARS)
        } else {
            val allIds = calendars.map(CalendarEntry::id)
            // These are the queried calendar ids that are absent from calendarIdFilter. For
            // example, calendars 1, 2 and 3 with a filter of {2} give 1 and 3.
            val deletedIds = allIds - repo.calendarIdFilter.toSet()
            host.post(CalendarUpdateTask(repo, calendars, deletedIds, allIds))
        }
    }
}
