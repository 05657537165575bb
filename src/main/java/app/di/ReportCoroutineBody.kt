package app.di

import kotlinx.coroutines.CoroutineScope

class ReportCoroutineBody(
    private val reporter: DiagnosticsReporter,
    private val permissions: PermissionChecker
) {
    /**
     * The entity cache is flushed before its result is handed to IconCacheHandle with the
     * permission checker.
     */
    suspend fun run(scope: CoroutineScope) = IconCacheHandle.get(
        // Resolve from the reporter's own scope when it has one, else from the root scope
        (if (reporter is KoinScopeOwner) reporter.scope()
            else KoinHolder.requireKoin().scopeRegistry.rootScope)
            .get<EntityCache>(null, EntityCache::class, null)
            .flush(),
        permissions)
}
