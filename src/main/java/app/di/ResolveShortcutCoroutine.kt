package app.di

import kotlinx.coroutines.CoroutineScope

class ResolveShortcutCoroutine(
    private val shortcutPinner: ShortcutPinner,
    private val appKey: AppKey,
    private val id: String
) : suspend (CoroutineScope) -> Any? {
    // Yields null when no entity matches the app and id
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return shortcutPinner.helper.findEntity(appKey.packageName, appKey.activityName, id)?.toShortcut()
    }
}
