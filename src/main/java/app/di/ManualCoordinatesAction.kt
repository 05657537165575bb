/*
 * Sets up a dialog for entering coordinates by hand. It adds a double text input layout whose
 * CoordinateInputListener gets a two-decimal formatter, the current coordinates (possibly null),
 * the widget, the number format and the fetcher.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import java.text.DecimalFormat
import java.text.NumberFormat

class ManualCoordinatesAction(
    val coordinates: GeoLocation?,
    val widget: WeatherWidget,
    val numberFormat: NumberFormat,
    val fetcher: IconFetcher<GeoLocation>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(R.string.weather_location_fixed)
        dialogBuilder.setTitle("WEATHER_LOCATION")

        // The pattern "#.##" keeps at most two fraction digits, so 48.13743 becomes 48.14 with the
        // default half-even rounding.
        val decimalFormat = DecimalFormat("#.##")

        dialogBuilder.setCanceledOnTouchOutside(true)
        dialogBuilder.addButtonRes(
            R.layout.dialog_content_double_text_input,
            CoordinateInputListener(decimalFormat, coordinates, widget, numberFormat, fetcher)
        )
        dialogBuilder.setTitleColor(
            "https://help.app.example/article/137-cannot-enter-weather-location",
            R.string.enter_coordinates_note
        )
    }
}
