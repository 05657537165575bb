package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The weather location notice shown when the device's location is off (WeatherWidget.ensureLocation):
 * the weather can't find the place by itself until the location is turned on.
 */
object GeocoderNotAvailable : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(R.string.weather_location)
        dialogBuilder.setTitle("WEATHER_LOCATION")
        dialogBuilder.setMessage(R.string.weather_location_off)
        dialogBuilder.setPositiveButton(R.string.button_okay)
    }
}
