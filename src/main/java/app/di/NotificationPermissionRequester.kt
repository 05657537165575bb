package app.di

import dralalio.launcher.notification.NotificationListener
// The session's helper, as the notification sheet's switches take it (BatchSilentToggle's)
import dralalio.launcher.session.NotificationHelper
// What the helper's sheets show again to follow the new state: the notification sheet itself
import app.di.NotificationSettingsBuilder as NotificationObserver

suspend fun requestNotificationPermission(listener: NotificationListener, viewModel: NotificationHelper){
    // With no batch runner, the permission check runs when the build flag is enabled, and a denial
    // stops before any observer is registered.
    if (listener.batchRunner == null) {
        if (BuildFlags.enabled) {
            val permissionChecker = viewModel.permissionChecker

            val result = permissionChecker.request("android.permission.POST_NOTIFICATIONS")
            if (!result)
                return
        }
        viewModel.observerRegistry.register(NotificationObserver(viewModel))
        // The silent-notification preference is saved only on this path, between two observer
        // registrations.
        PreferenceUtils.saveBoolean(viewModel.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true)
        viewModel.observerRegistry.register(NotificationObserver(viewModel))
    } else {
        viewModel.observerRegistry.register(NotificationObserver(viewModel))
    }
}
