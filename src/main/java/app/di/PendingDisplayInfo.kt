package app.di

import android.Manifest
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog a tap on the home screen's date shows (AtAGlanceController.checkCalendarAccess) before
 * the agenda sheet: on the first tap (onboarding flag 2 still clear), and whenever the sheet would
 * have neither appointments (no calendar access) nor weather. It tells what the tap shows and asks
 * for the calendar; once the calendar is granted the intro is done and the agenda opens.
 */
class PendingDisplayInfo(
    private val repository: CalendarRepository,
    private val glance: AtAGlanceController,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.pref_home_widget_calendar)
        val message = SpannableStringBuilder(builder.context.getText(R.string.pref_calendar_agenda_launch_tip_long))
        message.appendSpacing()
        message.append(builder.context.getText(R.string.permission_details_calendar))
        builder.setMessage(message)
        builder.setPositiveButton(R.string.button_grant_permission) { _, _ ->
            // A refusal leaves the flag clear, so the next tap asks again.
            if (repository.timeProvider.requestPermission(Manifest.permission.READ_CALENDAR)) {
                repository.dispatcher.setFlag(true, 2L)
                glance.checkCalendarAccess()
            }
        }
        builder.setNegativeButton(R.string.button_cancel)
    }
}
