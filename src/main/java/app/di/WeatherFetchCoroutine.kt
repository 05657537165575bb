/*
 * Runs one weather update for the stored location, ignoring the attempt number, so each retry
 * repeats the same request.
 */
package app.di

class WeatherFetchCoroutine(
    private val repository: WeatherLocationTracker,
    private val request: GeoLocation,
) : suspend (Int) -> WeatherTimeline? {

    override suspend fun invoke(attempt: Int): WeatherTimeline? {
        return WeatherLocationTracker.updateLocation(repository, request)
    }
}
