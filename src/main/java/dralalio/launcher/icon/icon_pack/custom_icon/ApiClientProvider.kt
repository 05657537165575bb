/*
 * Wraps the Koin lookup of ApiClient2 in a function object so callers fetch it only when they need
 * it. Each invoke repeats the lookup, and the opt-in covers access to scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import app.di.ApiClient2
import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner

class ApiClientProvider(private val koinAware: KoinAware) : () -> ApiClient2 {

    override fun invoke(): ApiClient2 {
        return if (koinAware is KoinScopeOwner) {
            koinAware.scope.get(ApiClient2::class, null, null)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes to the root scope
            // of its Koin instance.
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            rootScope.get(ApiClient2::class, null, null)
        }
    }
}
