/*
 * Loads weather from a "weather2" file in the app cache directory and parses it with its
 * modification time. Returns null when the file is missing or more than twelve hours old.
 */
package app.di

import java.io.File
import kotlinx.coroutines.CoroutineScope

class CachedWeatherLoadCoroutine(
    private val repository: WeatherLocationTracker,
) : suspend (CoroutineScope) -> WeatherTimeline? {

    override suspend fun invoke(scope: CoroutineScope): WeatherTimeline? {
        val file = File(repository.context.cacheDir, "weather2")
        var data: WeatherTimeline? = null
        if (file.exists()) {
            val lastModified = file.lastModified()
            // Cached data expires after 12 hours.
            if (System.currentTimeMillis() > 43200000L + lastModified) {
                // Deleting the stale file means later loads skip straight to returning null until
                // new data is written.
                file.delete()
            } else {
                val text = file.bufferedReader().use { it.readText() }
                data = repository.parseWeather(text, lastModified)
            }
        }
        return data
    }
}
