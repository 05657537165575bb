package app.di

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The city dialog's confirm (CityInputCallback launches it in the dialog's scope): looks the
 * entered text up as a place (coordinates or a name, WeatherWidget.parseLocation); a place found is
 * handed to the waiting caller and the dialog closes, else the field shows that nothing was found.
 * The last constructor argument is the completion that the Java caller passes (always null).
 */
class ConfirmEditAction(
    val editText: EditText,
    val result: IconFetcher<CityResult>,
    val widget: WeatherWidget,
    val inputLayout: TextInputLayout,
    val dialog: SimpleSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.value = widget.parseLocation(editText.text.toString().trim())
            dialog.dismiss()
        } catch (e: WeatherWidget.NoLocationException) {
            inputLayout.error = dialog.context.getString(R.string.weather_location_not_found)
        }
    }
}
