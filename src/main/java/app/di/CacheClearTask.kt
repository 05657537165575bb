package app.di

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearTask(private val owner: WeatherLocationTracker) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val cacheFile = File(owner.context.cacheDir, "weather2")
            // delete() returns false if the file is absent; that result is ignored, so
            // refreshWeather always follows.
            cacheFile.delete()
        }
        owner.refreshWeather()
    }
}
