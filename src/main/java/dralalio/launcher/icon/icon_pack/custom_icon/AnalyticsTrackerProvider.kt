/*
 * Supplies an AnalyticsTracker2 as a no-argument function and resolves it through Koin on every
 * call, with no caching. The opt-in is needed because the fallback path reads the internal
 * scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import app.di.AnalyticsTracker2
import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner

class AnalyticsTrackerProvider(private val koinAware: KoinAware) : () -> AnalyticsTracker2 {

    override fun invoke(): AnalyticsTracker2 {
        return if (koinAware is KoinScopeOwner) {
            // The null qualifier and null parameters select the plain AnalyticsTracker2
            // definition. If none is registered, Koin throws instead of returning null.
            koinAware.scope.get(AnalyticsTracker2::class, null, null)
        } else {
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            rootScope.get(AnalyticsTracker2::class, null, null)
        }
    }
}
