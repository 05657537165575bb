/*
 * Listens for item changes and, once a matching pinned item appears, unregisters itself from the
 * dispatcher and resumes the waiting coroutine with that item.
 */
package app.di

import app.ItemInfo
import android.content.pm.ShortcutInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PinnedShortcutMatcher(
    private val service: NougatShortcutController,
    private val deferred: CancellableContinuation<LocationSource>,
    private val shortcutInfo: ShortcutInfo,
    private val appKey: AppKey,
) : FeedChangeSource {
    override fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, deleted: Set<ItemInfo>) {
        // Deleted items are never searched; the first added or updated LocationSource with this
        // shortcut id, item type appKey and isLocked set wins.
        val shortcut = (added + updated)
            .firstOrNull { item ->
                item is LocationSource
                    && item.shortcutId == shortcutInfo.id
                    && item.itemType == appKey
                    && item.isLocked
            }
            ?.let { it as LocationSource }

        if (shortcut != null) {
            // Unregistering before resuming keeps later events from resuming the same continuation
            // again.
            service.dispatcher.removeListener(this)
            deferred.resume(shortcut)
        }
    }
}
