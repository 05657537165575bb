package app.di

import android.Manifest
import android.view.View
import kotlinx.coroutines.launch

/**
 * The agenda sheet's "Show appointments" tile: asks for the calendar permission and, once it is
 * granted, reloads the sheet so that the appointments show.
 */
class ShowAppointmentsAction(val dialog: WeatherCalendarDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.listHost.launch {
            if (dialog.permissionChecker.requestPermission(Manifest.permission.READ_CALENDAR)) {
                WeatherCalendarDialog.reloadInBackground(dialog)
            }
        }
    }
}
