package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

class DatabaseEntriesLoader(
    private val owner: KoinOwner
) : suspend (CoroutineScope) -> Set<PackageUser> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Set<PackageUser> {
        val current = owner as? KoinScopeOwner

        // Owners without a scope of their own resolve from the root scope
        val scope = when (current) {
            null -> KoinHolder.koin.scopeRegistry.rootScope
            else -> current.scope
        }

        val database = scope.get(null, Database::class, null) as Database
        val saveQueue = database.saveQueue
        return saveQueue.entries.map { saveQueueEntry -> PackageUser(packageName = saveQueueEntry.packageName, userId = saveQueueEntry.userId) }.toSet()
    }
}
