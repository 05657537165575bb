/*
 * Sets up a dialog where the user types a city or address as the weather location. The entered
 * text is checked by a CityInputCallback built from the stored fetcher and widget, and text
 * changes go to LocationPermissionHolder.
 */
package app.di

import android.text.InputType
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

class CityInputAction(
    val fetcher: IconFetcher<CityResult>,
    val widget: WeatherWidget,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(R.string.weather_location_fixed)
        dialogBuilder.setTitle("WEATHER_LOCATION")
        dialogBuilder.setCanceledOnTouchOutside(true)
        val drawable = ContextCompat.getDrawable(dialogBuilder.context, R.drawable.ic_location_on_24dp)
        dialogBuilder.setTextInput(
            hint = dialogBuilder.context.getString(R.string.weather_location_your_city_or_address),
            icon = drawable,
            inputType = (InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    or InputType.TYPE_CLASS_TEXT),
            selectAllOnOpen = true,
            validate = CityInputCallback(fetcher, widget),
            onTextChanged = LocationPermissionHolder
        )
    }
}
