/*
 * Enqueues ShortcutStore, which is imported as WorkProfileAppManager, onto the notification
 * onboarding queue. Both the presenter and the store come from Koin. Each uses the host's own
 * scope when the host is a KoinScopeComponent, and otherwise the global root scope, where
 * requireKoin throws if Koin has not been started. NotificationSetupCoroutine wraps this call as a
 * suspend lambda that ignores both its CoroutineScope argument and its completion.
 */
package app.di

import dralalio.launcher.notification.NotificationOnboardingPresenter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner
import org.koin.core.context.GlobalContext as KoinAware
import app.di.ShortcutStore as WorkProfileAppManager

@OptIn(KoinInternalApi::class)
suspend fun ItemHolderHost.notificationSetupCoroutine() {
    val scope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val onboardingPresenter = scope.get<NotificationOnboardingPresenter>()
    // The scope is resolved again by the same rule, so the store comes from the same scope as the
    // presenter.
    val managerScope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val notificationManager = managerScope.get<WorkProfileAppManager>()
    onboardingPresenter.notificationQueue.enqueue(notificationManager)
}

/** "dumpneinternal", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
class NotificationSetupCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.notificationSetupCoroutine()
}
