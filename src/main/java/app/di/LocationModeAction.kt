/*
 * Sets up a location dialog whose title resource reflects automatic or fixed mode, then hands the
 * loading step to a WeatherLocationUpdater.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference

class LocationModeAction(
    val isAutomatic: Boolean,
    val keepOpen: Boolean,
    val widget: WeatherWidget,
    val reference: WeakReference<LauncherBaseActivity>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(if (isAutomatic) R.string.weather_location_automatic else R.string.weather_location_fixed)
        dialogBuilder.setTitle("WEATHER_LOCATION")
        // The updater gets the widget, the weak activity reference and both flags, so it never
        // holds the activity strongly.
        dialogBuilder.setLoadingLocation(WeatherLocationUpdater(widget, reference, keepOpen = keepOpen, isAutomatic = isAutomatic))
    }
}
