/*
 * Shows the icon shape manager for the target entry only when the audio monitor allows a prompt.
 */
package app.di

class PromptTask(
    private val appState: CategoryMenuBuilder,
    private val target: IconEntry,
) {
    suspend operator fun invoke() {
        val audioMonitor = appState.prefs.dialog().audioMonitor
        if (audioMonitor.shouldShowPrompt(false)) {
            appState.contentsSource.iconShapeManager().show(target)
        }
    }
}
