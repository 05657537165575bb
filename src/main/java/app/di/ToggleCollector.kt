package app.di

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector<T>(private val iconSource: FabController) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        val firstSettingsItem = iconSource.launcherSource.preferences.rank.firstItem()
        if (firstSettingsItem is SettingsItem &&
                firstSettingsItem.type == 1) {
            iconSource.updateFabIcon()
        }
    }
}

// The launcher button's tap action slot (kind 10) and its items, as FabController reads them
private val Navigator.preferences: Feed
    get() = mediaFeed

private val Feed.rank: List<app.ItemInfo>
    get() = currentSnapshot()

private fun List<app.ItemInfo>.firstItem(): app.ItemInfo? = firstOrNull()
