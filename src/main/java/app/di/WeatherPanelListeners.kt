package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addItem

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

/**
 * The weather dialog's units row: the first commit's ClickHandler, which opens the units choice ([ClickEvent]) with the
 * units in use.
 */
class UnitsClickListener(widget: WeatherWidget) : View.OnClickListener by ClickHandler(widget)

/**
 * The units choice that the weather dialog's units row opens (ClickHandler): metric or imperial, the units in use
 * ([metric]) checked; the one chosen is stored, which the weather settings read (ProcessSession.isRunning).
 */
class ClickEvent(val metric: Boolean, val widget: WeatherWidget) : (SurveyDialogs<Int>.Builder) -> Unit {
    override fun invoke(builder: SurveyDialogs<Int>.Builder) {
        builder.setTitleRes(R.string.pref_weather_units)
        builder.addItem(UNITS_METRIC, R.string.weather_unit_metric, checked = metric)
        builder.addItem(UNITS_IMPERIAL, R.string.weather_unit_imperial, checked = !metric)
        SurveyDialogs.Builder.setSingleSelectionCallback(builder) { _: Any?, units: Any? ->
            widget.preferences.edit().putBoolean(USE_METRIC_UNITS, units == UNITS_METRIC).apply()
        }
    }

    private companion object {
        const val UNITS_METRIC = 1
        const val UNITS_IMPERIAL = 2
    }
}
