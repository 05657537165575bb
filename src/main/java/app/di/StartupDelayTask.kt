package app.di

internal class StartupDelayTask(private val host: SecretCommandHandler) {
    /**
     * Only shows the analytics dialog; nothing here waits or delays.
     */
    suspend operator fun invoke() {
        host.commandHelper.showAnalyticsDialog()
    }
}
