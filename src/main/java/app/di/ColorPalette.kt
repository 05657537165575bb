package app.di

import app.ItemInfo

/**
 * Resolves the rows shown under an item in its pop-up (NotificationResolver: the item's
 * notifications), placed after the item's own [Version]. AppDrawerViewModel calls it fetchList.
 */
interface ColorPalette {
    suspend fun resolve(item: ItemInfo, version: Version): List<ListItem>
}
