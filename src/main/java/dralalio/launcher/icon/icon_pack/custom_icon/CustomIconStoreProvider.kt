/*
 * Exposes the CustomIconStore lookup as a () -> CustomIconStore function. On each call it picks
 * either the component's scope or the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import di.CustomIconStore
import app.di.KoinAware
import di.KoinScopeOwner

class CustomIconStoreProvider(private val koinAware: KoinAware) : () -> CustomIconStore {

    override fun invoke(): CustomIconStore {
        return if (koinAware is KoinScopeOwner) {
            koinAware.getScope().get(null, CustomIconStore::class, null)
        } else {
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            rootScope.get(null, CustomIconStore::class, null)
        }
    }
}
