package dralalio.launcher.notification

import kotlinx.coroutines.CoroutineScope

/**
 * What the broken-listener prompt card runs when tapped: the dialog that explains the notification
 * listener gets no notifications (and how to turn its access off and on), with a retry.
 */
class BrokenListenerTask(private val presenter: NotificationOnboardingPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.notificationQueue.showBrokenNotificationDialog(true)
    }
}
