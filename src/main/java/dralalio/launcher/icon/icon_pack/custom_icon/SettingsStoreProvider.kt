/*
 * Provides the SettingsStore through Koin as a zero-argument function. The file-level opt-in
 * permits reading the internal scopeRegistry in the fallback branch.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner
import app.di.SettingsStore

class SettingsStoreProvider(private val koinAware: KoinAware) : () -> SettingsStore {

    override fun invoke(): SettingsStore {
        // Scoped components resolve from their own scope so that definitions bound to that scope
        // apply, and all other components use the root scope.
        return if (koinAware is KoinScopeOwner) {
            koinAware.scope.get(SettingsStore::class, null, null)
        } else {
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            // If no SettingsStore definition is registered, Koin throws rather than returning
            // null.
            rootScope.get(SettingsStore::class, null, null)
        }
    }
}
