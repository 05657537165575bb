/*
 * Suspending call that asks the presenter's notification queue to check notification access.
 */
package app.di

import dralalio.launcher.notification.NotificationOnboardingPresenter

class NotificationToggle(
    private val notification: NotificationOnboardingPresenter,
) {
    suspend operator fun invoke() {
        notification.notificationQueue.checkNotificationAccess()
    }
}
