package app.di

import dralalio.launcher.dialog.SimpleSheetDialog
import java.lang.ref.WeakReference

private const val WEATHER_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"

/**
 * The weather dialog's Pro toggle (WeatherWidget.showWeatherSettings), when the user keeps the
 * weather as it is: a weather that stays on without a place yet asks for the place.
 */
class EnableWeatherAction(val widget: WeatherWidget) : suspend (SimpleSheetDialog) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog) {
        if (widget.perception.isClosed() && widget.perception.getStream() == null) {
            widget.loadWeather(WeakReference(dialog.context))
        }
    }
}

/**
 * The weather dialog's Pro toggle when the user turns the weather on or off: keeps the choice, and
 * a weather turned on without a place yet asks for the place.
 */
class DisableWeatherAction(val widget: WeatherWidget) : suspend (SimpleSheetDialog, Boolean) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, enabled: Boolean) {
        widget.preferences.edit().putBoolean(WEATHER_ENABLED, enabled).apply()
        if (enabled && widget.perception.getStream() == null) {
            widget.loadWeather(WeakReference(dialog.context))
        }
    }
}
