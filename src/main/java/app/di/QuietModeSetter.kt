package app.di

private class QuietModeSetter(
    private val settings: ShortcutActionHandler,
    private val quiet: Boolean
) {
    suspend fun run() {
        // The jobs run only when setting quiet mode fails, and the error is reported only if both
        // fail.
        if (!settings.userHandleHelper.setQuietMode(quiet)
            && !settings.jobRunner.runJobs()
        ) {
            settings.errorReporter.report(RuntimeException("Failed setting quiet mode"), null)
        }
    }
}
