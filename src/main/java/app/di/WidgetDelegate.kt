package app.di

import android.view.View

/** What the weather settings and the forecast sheet ask of the weather feature (WeatherWidget). */
interface WidgetDelegate : EventBus2 {
    /** Sample forecasts, one for each kind of weather, in the units chosen, for the settings preview. */
    fun getForecasts(): ArrayList<WeatherData>

    /** Shows the weather settings dialog (on/off, location, units). */
    fun showWeatherSettings()

    /** Opens the weather provider's app from the view; false if it is not installed. */
    fun openWeatherApp(view: View): Boolean

    override fun getPath() = showWeatherSettings()

    override fun showEnableDotsDialog() = showWeatherSettings()

    override fun onLongPress(view: View): Boolean = openWeatherApp(view)
}
