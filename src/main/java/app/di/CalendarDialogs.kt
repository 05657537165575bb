package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/** The calendar filter's dialogs (CalendarSyncJob). */
object CalendarDialogs {
    /** The device has no calendar to choose from. */
    val NO_CALENDARS: DialogBuilder.() -> Unit = {
        setTitle(R.string.pref_calendar_filter)
        setMessage(R.string.calendar_filter_no_calendars)
        setPositiveButton(R.string.button_okay)
    }
}
