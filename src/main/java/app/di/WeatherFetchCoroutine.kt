package app.di

class WeatherFetchCoroutine(
    private val repository: WeatherLocationTracker,
    private val request: GeoLocation,
) : suspend (Int) -> Any? {

    override suspend fun invoke(attempt: Int): Any? {
        return WeatherLocationTracker.updateLocation(repository, request)
    }
}
