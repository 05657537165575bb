package app.di

import java.io.File
import java.io.IOException

class WeatherLoader(
    private val repository: WeatherLocationTracker,
    private val location: GeoLocation,
    private val language: String
) {
    suspend operator fun invoke(): CurrentConditions? {
        // Returns null without a request when there is no current account or it has no account id.
        val account = repository.connectivity.currentAccount() ?: return null
        val accountId = account.accountId ?: return null

        val e = HttpRequest.Builder().run {
            addDefaults(true)
            path("weather2")
            query("lat", location.latitude.toString())
            query("long", location.longitude.toString())
            query("lang", language)
            build()
        }
        val w = Request2.Builder().run {
            request = e
            addCredentials(repository.preferenceStore.read(), accountId)
            build()
        }
        // The response is written to the cache file only when it parsed into conditions, so an
        // unparseable body never replaces a previously cached copy.
        return repository.timeProvider.fetchAndStore(w, null) { response ->
            val now = System.currentTimeMillis()
            val cc = repository.parseWeather(response, now)
            if (cc != null) {
                val file = File(repository.context.cacheDir, "weather2")
                try {
                    file.bufferedWriter().use { it.write(response) }
                } catch (e: IOException) {
                    // A failed cache write is handled here and does not stop the parsed conditions
                    // from being returned.
                    handle(e)
                }
            }
            cc
        }
    }
}
