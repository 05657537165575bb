package app.di

// Suspend lambda: runs the widget's suspending load, then hands the widget to the block.
class ProfileQuietModeLambda(
    val scope: WeatherWidget2,
    val block: (WeatherWidget2) -> Unit
) {
    /**
     * The block runs only after the load returns; if the load throws, the block is skipped.
     */
    suspend fun invokeSuspend() {
        scope.loadDailyForecast()
        block(scope)
    }
}
