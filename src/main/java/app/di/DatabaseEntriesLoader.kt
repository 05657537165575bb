/*
 * Looks up the Database through Koin and returns the distinct package-and-user pairs held in its
 * save queue. Lookups use the owner's own scope when it has one, otherwise the root scope.
 */
package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

class DatabaseEntriesLoader(
    private val owner: KoinComponent
) : suspend (CoroutineScope) -> Set<PackageUser> {
    @OptIn(KoinInternalApi::class)
    override suspend fun invoke(coroutineScope: CoroutineScope): Set<PackageUser> {
        val current = owner as? KoinScopeComponent

        // Owners without a scope of their own resolve from the root scope
        val scope = when (current) {
            null -> GlobalContext.get().scopeRegistry.rootScope
            else -> current.scope
        }

        val database = scope.get<Database>(Database::class, null, null)
        val saveQueue = database.saveQueue
        // Each queue entry maps to one PackageUser, and toSet drops any entries that are equal
        // under PackageUser's equals. An empty queue gives an empty set.
        return saveQueue.all.map { saveQueueEntry -> PackageUser(packageName = saveQueueEntry.packageName, userId = saveQueueEntry.user) }.toSet()
    }
}
