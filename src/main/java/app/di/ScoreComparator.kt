package app.di

// Orders items by descending screenId.
class ScoreComparator<T> : Comparator<AppShortcutItem> {
    override fun compare(a: AppShortcutItem, b: AppShortcutItem): Int {
        return compareValues(b.screenId, a.screenId)
    }
}
