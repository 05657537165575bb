/*
 * Returns a CoroutineScopeHolder, resolved anew on each invoke from either the component's scope
 * or the container's root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import app.di.CoroutineScopeHolder
import app.di.KoinAware
import di.KoinScopeOwner

class IconPackSourceProvider(private val koinAware: KoinAware) : () -> CoroutineScopeHolder {

    override fun invoke(): CoroutineScopeHolder {
        return if (koinAware is KoinScopeOwner) {
            koinAware.getScope().get(null, CoroutineScopeHolder::class, null)
        } else {
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            // This call passes the same null arguments as the scoped branch, so both branches
            // request the same definition and differ only in where they look.
            rootScope.get(null, CoroutineScopeHolder::class, null)
        }
    }
}
