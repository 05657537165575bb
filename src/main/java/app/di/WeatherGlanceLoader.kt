package app.di

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The weather dialog's sample of the header's weather (WeatherPanelBinder): shows the sample
 * forecasts one after another, each faded in, held and faded out, for as long as the dialog's
 * scope runs. The icons are drawn in [themedContext] (on the wallpaper's colours). The last
 * constructor argument is the completion that decompiled callers pass (always null).
 */
class WeatherGlanceLoader(
    val forecasts: ArrayList<WeatherData>,
    val glanceView: ViewGroup,
    val iconView: ImageView,
    val temperatureView: TextView,
    val themedContext: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (forecasts.isEmpty()) return
        var index = 0
        while (scope.isActive) {
            val forecast = forecasts[index]
            iconView.setImageDrawable(forecast.loadDrawable(themedContext))
            temperatureView.text = forecast.label
            iconView.alpha = 0f
            temperatureView.alpha = 0f
            iconView.visibility = View.VISIBLE
            temperatureView.visibility = View.VISIBLE
            ViewAnimations.fadeIn(iconView).await()
            ViewAnimations.fadeIn(temperatureView).await()
            delay(1_500)
            ViewAnimations.fadeOut(iconView).await()
            ViewAnimations.fadeOut(temperatureView).await()
            index = (index + 1) % forecasts.size
        }
    }
}
