package app.di

import app.ItemInfo as SuggestionItem
import app.di.SearchHintItem as SuggestionRow

suspend fun buildShortcutListImpl(hp: SearchSuggestionsProvider): List<Any> {
    val excludedItems = hp.feedRepository.excludedItems().currentList()
    val frequentIds = hp.suggestionRepository.getRecentAppIds()
    val shortcutList = hp.suggestionRepository.getRecentAppShortcuts()
    val primaryItems = ArrayList<SuggestionItem>()
    val secondaryItems = ArrayList<SuggestionItem>()
    // Recent items come from a 259,200,000 ms window, which is three days, capped at five entries.
    val recentItems: MutableList<SuggestionItem> =
        hp.feedRepository.recentItems(259_200_000L, limit = 5).toMutableList()

    val frequentItems: MutableList<SuggestionItem> = frequentIds
        .mapNotNull { id ->
            hp.webSuggestionSettings.observeSuggestionEngineInfo(id, true)?.takeIf { it !in excludedItems }
        }
        .toMutableList()

    // Each item is kept only in the first group that contains it
    val groups = arrayOf(primaryItems, secondaryItems, recentItems, frequentItems)
    // Insertion order is kept so earlier groups win duplicates, e.g. an item in both recent and
    // frequent stays only in recent.
    val seen = LinkedHashSet<SuggestionItem>()
    for (group in groups) {
        group.removeAll(seen)
        seen.addAll(group)
    }

    // At most 6 items in total; surplus is dropped from the ends of these groups in this order
    val total = primaryItems.size + secondaryItems.size + recentItems.size + frequentItems.size
    // With 8 items across groups, overflow is 2: recent loses up to two from its end first, then
    // frequent, then secondary. Primary is never trimmed.
    if (total > 6) {
        var overflow = total - 6
        for (group in listOf(recentItems, frequentItems, secondaryItems)) {
            if (overflow == 0) {
                break
            }
            val count = minOf(overflow, group.size)
            repeat(count) { group.removeLast() }
            overflow -= count
        }
    }

    return buildList<Any> {
        add(hp.resultsHeader)
        // Rows are added after this point, so size equal to headerCount means nothing but the
        // header has been added yet.
        val headerCount = size
        for (item in primaryItems) {
            add(SuggestionRow(hp.context, item, 5))
        }
        for (item in secondaryItems) {
            add(SuggestionRow(hp.context, item, 6))
        }
        for (item in recentItems) {
            add(SuggestionRow(hp.context, item, 4))
        }
        for (item in frequentItems) {
            add(SuggestionRow(hp.context, item, 1))
        }
        for (suggestion in shortcutList) {
            // The first row after the header gets view type 2
            val viewType = if (size == headerCount) 2 else 1
            val shortcutItem = hp.suggestionRepository.toCachedShortcut(suggestion)
            // Shortcuts that fail to resolve are skipped, so the view-type 2 slot passes to the
            // next resolvable one.
            if (shortcutItem != null) {
                add(SuggestionRow(hp.context, shortcutItem, viewType))
            }
        }
    }
}

// The hidden apps, which the suggestions leave out: the hidden-apps feed and its current items
fun Navigator.excludedItems(): AppListRepository = blacklist()

private fun Feed.currentList(): List<SuggestionItem> = currentSnapshot()

// The apps installed within the last [window] ms (hint "Recently installed"), newest first, at most
// [limit]; hidden apps are not among them. The install date is the row's userSerial (LabelTarget.getUserSerial);
// its firstInstallTime is the custom icon's id
internal fun Navigator.recentItems(window: Long, limit: Int): List<SuggestionItem> {
    val since = System.currentTimeMillis() - window
    return blacklist().sortedApps
        .filter { ((it as? AppShortcutItem)?.userSerial ?: 0L) >= since }
        .sortedByDescending { (it as AppShortcutItem).userSerial }
        .take(limit)
}

// The item model's visible app with the given id (the Sesame bridge reports the recent apps by id)
private fun ModelApi.observeSuggestionEngineInfo(id: Int, visibleOnly: Boolean): SuggestionItem? =
    getItemAt(id, visibleOnly)
