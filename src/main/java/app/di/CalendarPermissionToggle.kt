/*
 * The calendar events dialog's enable button (CalendarRepository.showEnablePrompt, its "EnableClick").
 * On a permission sheet, launches a coroutine in the dialog's scope that checks READ_CALENDAR
 * through the repository's time provider. Only when it is granted does the coroutine act: it may
 * store the calendar-events flag, forces a reschedule and dismisses the sheet.
 */
package app.di

import android.Manifest
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

class CalendarPermissionToggle(
    private val viewModel: CalendarRepository,
    private val persistPreference: Boolean
) : suspend (SimpleSheetDialog, View) -> Unit {
    /**
     * Returns right after launching, so callers do not wait for the check.
     */
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        // Once READ_CALENDAR is granted, enable calendar events, reschedule and close the dialog.
        dialog.mainScope.launch {
            val granted = viewModel.timeProvider
                .requestPermission(Manifest.permission.READ_CALENDAR)
            // If permission is denied, nothing runs and the sheet stays open.
            if (granted) {
                // The flag is written only when persistPreference is false.
                if (!persistPreference) {
                    PreferenceUtils.saveBoolean(
                        viewModel.preferences,
                        "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                        true
                    )
                }
                // the Pro calendar prompt (onboarding bit 1) has had its answer
                viewModel.dispatcher.setFlag(true, 1L)
                dialog.dismiss()
            }
        }
    }
}
