/*
 * Launches work on the dialog's resolverRef. Only when the READ_CALENDAR check passes does it set
 * the dispatcher timed, recheck calendar access and notify the dialog.
 */
package app.di

import android.Manifest
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

private suspend fun CalendarRepository.permissionDialog(glanceInfo: AtAGlanceController, dialog: SimpleSheetDialog, view: View?) {
    dialog
        .resolverRef
        .launch {
            if (timeProvider.check(Manifest.permission.READ_CALENDAR)) {
                dispatcher.setTimed(true, 2L);

                glanceInfo.checkCalendarAccess()
                dialog.onCalendarEnabled()
            }
        }
}
