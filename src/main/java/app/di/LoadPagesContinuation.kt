/*
 * Picks the app shortcut items from the manager's source, newest age first, keeps the recent ones,
 * pads up to minCount, caps at maxCount and wraps the result in LoadedPages.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class LoadPagesContinuation(
    private val minCount: Int?,
    private val maxCount: Int?,
    private val manager: FeedManager,
    private val lastUpdate: Long?,
) : suspend (CoroutineScope) -> LoadedPages {

    override suspend fun invoke(scope: CoroutineScope): LoadedPages {
        // Throws IllegalArgumentException when both bounds are set and minCount exceeds maxCount.
        require(minCount == null || maxCount == null || minCount <= maxCount)
        val sorted = manager.source.getItems()
            .asSequence()
            .filterIsInstance<AppShortcutItem>()
            .sortedByDescending(AppShortcutItem::age)
        // A null lastUpdate keeps every item; otherwise an item stays only if its age is at least
        // now minus lastUpdate.
        var pages = sorted
            .filter { lastUpdate == null || it.age >= System.currentTimeMillis() - lastUpdate }
            .toList()
        // Too few recent items: fall back to the newest minCount items regardless of time
        if (minCount != null && pages.size < minCount) {
            pages = sorted.take(minCount).toList()
        }
        // For example, minCount 3 and maxCount 5 with two recent items: padding gives three, which
        // is under the cap.
        val result = if (maxCount != null && pages.size > maxCount) {
            pages.take(maxCount)
        } else {
            pages
        }
        return LoadedPages(manager, result)
    }
}
