/*
 * Applies the session's clipboard contents to its dialog host as a LauncherScreen selection,
 * either at once or after a half-second pause.
 */
package app.di

import kotlinx.coroutines.delay
// The home screen session's helper (app.di's NotificationHelper is the notification service's)
import dralalio.launcher.session.NotificationHelper

internal class DelayedDialogCoroutine(
    private val withDelay: Boolean,
    private val host: NotificationHelper,
) {
    suspend operator fun invoke() {
        // The delay is cancellable, so cancelling during the pause skips the apply step.
        if (withDelay) delay(500)
        // Clipboard fields are read after any delay, so changes made during the pause are applied;
        // toast is passed as null.
        host.dialogHost.applySelection(
            LauncherScreen(
                overlay = host.overlay,
                mode = host.clipboard.mode,
                title = host.clipboard.title,
                icon = host.clipboard.icon,
                action = host.clipboard.action,
            ),
            toast = null,
        )
    }
}
