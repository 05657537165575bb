package app.di

import dralalio.launcher.notification.NotificationOnboardingPresenter

suspend fun ItemHolderHost.notificationObserverCoroutine() {
    val scope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val onboardingPresenter = scope.get<NotificationOnboardingPresenter>()
    // Triggers display of whatever the setup coroutine enqueued on the same presenter's queue.
    onboardingPresenter.notificationQueue.onShow()
}
