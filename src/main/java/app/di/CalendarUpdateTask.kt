package app.di

import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs

/**
 * The calendar filter's sheet, which CalendarSyncJob posts once it has read the device's calendars:
 * each calendar with its account, checked while its events show ([shownIds]). When the sheet closes,
 * those of [allIds] left unchecked are stored as the hidden calendars (CALENDAR_ID_FILTER, which
 * CalendarRepository.queryInstances leaves out), whether by its OK button or by going back.
 */
class CalendarUpdateTask(
    private val repo: CalendarRepository,
    private val calendars: List<CalendarEntry>,
    private val shownIds: List<Long>,
    private val allIds: List<Long>,
) : Runnable {
    override fun run() {
        repo.activity.launch<Long> {
            setTitleRes(R.string.pref_calendar_filter)
            closeOnSelection = false
            for (calendar in calendars) {
                // Mask 32: no icon
                SurveyDialogs.Builder.`addCheckboxItem$default`(this, calendar.id, calendar.name, calendar.accountName, null, 32)
                if (calendar.id in shownIds) replaceMatchingItem(calendar.id)
            }
            // OK closes the sheet (ShowDialogAction), which stores the choice as a dismissal does
            SurveyDialogs.Builder.addPositiveButtonRes(this, R.string.button_okay, ShowDialogAction(DialogOwner(), this, repo))
            SurveyDialogs.Builder.setMultiSelectionCallback(this) { _: Any?, shown: Collection<Long> ->
                val hiddenIds = allIds - shown.toSet()
                repo.preferences.edit { putString(CalendarFilterAction.CALENDAR_ID_FILTER, hiddenIds.joinToString(",")) }
            }
        }
    }
}
