/*
 * Fetches a weather timeline for one location and language from the weather2 path, signing the
 * request with the current account's session id and a stored nonce. The response text is parsed
 * with the current time, and the raw text is written to a cache file only when the parse yields a
 * timeline.
 */
package app.di

import java.io.File
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request

class WeatherLoader(
    private val repository: WeatherLocationTracker,
    private val location: GeoLocation,
    private val language: String
) {
    suspend operator fun invoke(): WeatherTimeline? {
        // Returns null without sending any request when there is no current account or the account
        // has no session id.
        val account = repository.connectivity.currentAccount() ?: return null
        val accountId = account.sessionId ?: return null

        val e = HttpUrl.Builder().run {
            UrlBuilderUtil.applyBaseUrl(this, true)
            addPathSegment("weather2")
            addQueryParameter("lat", location.latitude.toString())
            addQueryParameter("long", location.longitude.toString())
            addQueryParameter("lang", language)
            build()
        }
        val w = Request.Builder().run {
            url(e)
            applyHeaders(repository.preferenceStore.fetchNonce(), accountId)
            build()
        }
        return repository.timeProvider.executeText(w, null) { response ->
            val now = System.currentTimeMillis()
            val cc = repository.parseWeather(response, now)
            if (cc != null) {
                val file = File(repository.context.cacheDir, "weather2")
                // A failed write is only logged, and the parsed timeline is still returned.
                try {
                    file.bufferedWriter().use { it.write(response) }
                } catch (e: IOException) {
                    logError(e)
                }
            }
            cc
        }
    }
}
