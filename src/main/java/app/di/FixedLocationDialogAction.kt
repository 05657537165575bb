/*
 * Sets up a location dialog whose title resource depends on whether the location is fixed. The
 * fixed-location message always appears, and the notice is added after it only when the location
 * is not fixed.
 */
package app.di

import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

class FixedLocationDialogAction(
    val isFixed: Boolean,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(if (isFixed) R.string.weather_location_fixed else R.string.weather_location)
        dialogBuilder.setTitle("WEATHER_LOCATION")

        val content = SpannableStringBuilder()
        content.append(dialogBuilder.context.getText(R.string.weather_location_fixed_message))
        if (!isFixed) {
            // Runs before the notice so it does not run straight into the first message.
            content.appendSpacing()
            content.append(dialogBuilder.context.getText(R.string.weather_location_notice))
        }

        dialogBuilder.setMessage(content)
        dialogBuilder.setPositiveButton(R.string.button_okay)
        dialogBuilder.setNegativeButton(R.string.weather_location_fixed_choose_manually)
    }
}
