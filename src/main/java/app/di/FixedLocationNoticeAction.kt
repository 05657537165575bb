/*
 * Sets up a dialog that shows the weather location notice with only an okay button, and passes
 * null as its custom view.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

object FixedLocationNoticeAction : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(R.string.weather_location)
        dialogBuilder.setTitle("WEATHER_LOCATION")
        dialogBuilder.setMessage(R.string.weather_location_notice)
        dialogBuilder.setPositiveButton(R.string.button_okay)
        dialogBuilder.setCustomView(null)
    }
}
