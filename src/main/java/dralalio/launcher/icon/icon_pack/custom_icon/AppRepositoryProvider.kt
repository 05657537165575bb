/*
 * Resolves an AppRepository2 each time it is invoked. It uses the component's own scope when that
 * component is a KoinScopeOwner, and otherwise the root scope of the container.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import di.AppRepository2
import app.di.KoinAware
import di.KoinScopeOwner

class AppRepositoryProvider(private val koinAware: KoinAware) : () -> AppRepository2 {

    override fun invoke(): AppRepository2 {
        // Only this type check decides where the lookup happens, and no result is kept between
        // calls.
        return if (koinAware is KoinScopeOwner) {
            koinAware.getScope().get(null, AppRepository2::class, null)
        } else {
            // This root-scope path is taken for any KoinAware that is not also a KoinScopeOwner.
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            rootScope.get(null, AppRepository2::class, null)
        }
    }
}
