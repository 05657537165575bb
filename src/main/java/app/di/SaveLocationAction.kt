package app.di

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.ui.LauncherBaseActivity
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

/**
 * The weather's fixed place dialog (WeatherWidget.saveLocation): keeps [city] as the weather's
 * place (not found by the device) and shows its name for a moment. [reference] is the activity
 * that asked for it.
 */
class SaveLocationAction(
    val city: CityResult,
    val widget: WeatherWidget,
    val reference: WeakReference<LauncherBaseActivity>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        dialogBuilder.setContentRes(R.string.weather_location_fixed)
        dialogBuilder.setTitle("WEATHER_LOCATION")
        dialogBuilder.setLoadingLocation(SavedPlaceContent(city, widget))
    }
}

/** The dialog's content once shown: the place is written, its name replaces the loading animation. */
private class SavedPlaceContent(
    val city: CityResult,
    val widget: WeatherWidget,
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, rootView: View) {
        widget.perception.write(city, false)
        val progressView: LottieAnimationView = rootView.findViewById(R.id.animation_view)
        val textView: TextView = rootView.rootView.findViewById(R.id.header_text_view)
        progressView.cancelAnimation()
        progressView.isVisible = false
        textView.text = city.name
        // The name stays readable for two seconds before the dialog closes.
        delay(2_000)
        dialog.dismiss()
    }
}
