/*
 * Hands out the Database through a function object, so the Database is resolved when the function
 * is invoked rather than when the provider is built.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package dralalio.launcher.icon.icon_pack.custom_icon

import dralalio.launcher.savesystem.Database
import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.KoinScopeComponent as KoinScopeOwner

class DatabaseProvider(private val koinAware: KoinAware) : () -> Database {

    override fun invoke(): Database {
        // A KoinScopeComponent resolves from its own scope property, and any other component falls
        // back to the root scope.
        return if (koinAware is KoinScopeOwner) {
            koinAware.scope.get(Database::class, null, null)
        } else {
            val scopeRegistry = koinAware.getKoin().scopeRegistry
            val rootScope = scopeRegistry.rootScope
            // Qualifier and parameters are null, so only the default Database definition can
            // match.
            rootScope.get(Database::class, null, null)
        }
    }
}
