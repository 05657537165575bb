package app.di

import dralalio.launcher.notification.NotificationOnboardingPresenter

suspend fun ItemHolderHost.notificationSetupCoroutine() {
    // Resolves from the host's own Koin scope when it has one, falling back to the root scope
    // otherwise.
    val scope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val onboardingPresenter = scope.get<NotificationOnboardingPresenter>()
    val managerScope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val notificationManager = managerScope.get<WorkProfileAppManager>()
    // The presenter's queue takes the manager, so setup only enqueues it and shows nothing.
    onboardingPresenter.notificationQueue.enqueue(notificationManager)
}
