package app.di

suspend fun dotsEnabledCoroutine(source: DataRepository) {
    source.errorReporter.isDotsEnabled()
}
