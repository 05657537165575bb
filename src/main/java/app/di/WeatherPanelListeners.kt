package app.di

import android.view.View
import android.widget.TextView
import dralalio.launcher.R

private const val USE_METRIC_UNITS = "dralalio.launcher.key.USE_METRIC_UNITS"

/**
 * The weather dialog's location row (WeatherPanelBinder): asks for the weather's place again, with
 * the activity that is shown (the location dialogs need it).
 */
class LocationClickListener(val widget: WeatherWidget) : View.OnClickListener {
    override fun onClick(view: View) {
        widget.widgetStore.postActivityAction(WeakViewContinuation(widget))
    }
}

/** The weather dialog's units row: switches between metric and imperial units and shows the new ones. */
class UnitsClickListener(val widget: WeatherWidget) : View.OnClickListener {
    override fun onClick(view: View) {
        val metric = !widget.perception.isRunning()
        widget.preferences.edit().putBoolean(USE_METRIC_UNITS, metric).apply()
        view.findViewById<TextView>(R.id.content_text_view).setText(
            if (metric) R.string.weather_unit_metric else R.string.weather_unit_imperial
        )
    }
}
