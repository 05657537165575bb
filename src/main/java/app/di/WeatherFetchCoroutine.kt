package app.di

class WeatherFetchCoroutine(
    private val repository: WeatherRepository,
    private val request: WeatherRequest,
) : suspend (Int) -> Any? {

    override suspend fun invoke(attempt: Int): Any? {
        return repository.fetchWeather(request)
    }
}
