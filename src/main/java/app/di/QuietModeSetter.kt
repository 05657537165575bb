package app.di

import kotlinx.coroutines.CoroutineScope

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

// ShortcutActionHandler's work-profile actions (16 pauses the profile, 17 resumes it) launch the
// setter as a coroutine block
internal class SystemToggleTask(
    private val settings: ShortcutActionHandler,
    private val quiet: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        QuietModeSetter(settings, quiet).run()
    }
}

// Changing quiet mode is the default launcher's right: when it fails, the handler's launcher check
// asks the user to make the launcher the default (true when it asked)
internal val ShortcutActionHandler.jobRunner: LauncherIconCache
    get() = iconCache

internal suspend fun LauncherIconCache.runJobs(): Boolean = promptIfNotDefault()
