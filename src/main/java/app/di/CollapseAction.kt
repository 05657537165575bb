package app.di

import android.view.View
import dralalio.launcher.dialog.DialogHost

/**
 * The agenda sheet's last tile (the arrow that points up): closes the sheet, whose model is the
 * forecast the sheet shows; the dialog that it replaced, if any, comes back.
 */
class CollapseAction(val dialog: WeatherCalendarDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val model = dialog.forecastState
        DialogHost.DialogHostKt.toggleSelectionWithDefaults(model.scope.activity, model, false, null, 4)
    }
}
