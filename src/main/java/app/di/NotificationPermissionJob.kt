/*
 * Requests the notification-posting permission through the host's checker, then subscribes the
 * launcher's callbacks to its listener under the launcher's kind.
 */
package app.di

import android.Manifest

class NotificationPermissionJob(
    private val host: SaveSlotBinding,
    private val launcher: DialogConfig,
) {
    suspend fun run() {
        val checker = host.permissionChecker
        checker.requestPermission(Manifest.permission.POST_NOTIFICATIONS)

        launcher.listener.subscribe(
            launcher.kind,
            launcher.callbacks
        )
    }
}
