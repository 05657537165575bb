/*
 * Shows the notification onboarding queue by fetching NotificationOnboardingPresenter from Koin
 * and calling onShow on its notificationQueue. The host's own scope is used when it is a
 * KoinScopeComponent, and otherwise the global root scope is used. NotificationObserverCoroutine
 * wraps this call as a suspend lambda that ignores both its CoroutineScope argument and its
 * completion.
 */
package app.di

import dralalio.launcher.notification.NotificationOnboardingPresenter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner
import org.koin.core.context.GlobalContext as KoinAware

@OptIn(KoinInternalApi::class)
suspend fun ItemHolderHost.notificationObserverCoroutine() {
    val scope = (this as? KoinScopeOwner)?.scope ?: KoinAware.requireKoin().scopeRegistry.rootScope
    val onboardingPresenter = scope.get<NotificationOnboardingPresenter>()
    onboardingPresenter.notificationQueue.onShow()
}

/** "snoozed", as ItemHolderHost starts it on its scope (the continuation is the decompiled call's: null). */
class NotificationObserverCoroutine(private val host: ItemHolderHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.notificationObserverCoroutine()
}
