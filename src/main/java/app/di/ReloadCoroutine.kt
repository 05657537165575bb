package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the agenda sheet (WeatherCalendarDialog.reloadInBackground, after the calendar app was
 * opened or the calendar permission granted): the upcoming events are read again and the tiles
 * rebuilt. The last constructor argument is the completion the Java caller passes (always null).
 */
class ReloadCoroutine(
    val dialog: WeatherCalendarDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.forecastState.loadDailyForecast()
        dialog.rebuildTiles()
    }
}
