package app.di

import app.ItemInfo
import android.content.pm.ShortcutInfo
import kotlinx.coroutines.CompletableDeferred

class PinnedShortcutMatcher(
    private val service: NougatShortcutController,
    private val deferred: CompletableDeferred<LocationSource>,
    private val shortcutInfo: ShortcutInfo,
    private val appKey: AppKey,
) : FeedChangeSource {
    override fun onItemsUpdated(added: Set<ItemInfo>, updated: Set<ItemInfo>, deleted: Set<ItemInfo>) {
        val shortcut = combine(added, updated)
            .firstOrNull { item ->
                item is LocationSource
                    && item.shortcutId == shortcutInfo.id
                    && item.itemType == appKey
                    && item.isManaged
            }
            ?.let { it as LocationSource }

        if (shortcut != null) {
            service.dispatcher.removeListener(this)
            deferred.complete(shortcut)
        }
    }
}
