package app.di

import app.ItemInfo

/**
 * Told when the launcher's item model changed (LauncherModel's listeners; ItemChangeNotifier tells
 * the Navigator first, then the others in reverse order of registration): the items added, the
 * items updated and the items removed by one transaction.
 */
interface FeedChangeSource {
    fun onItemsChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>)
}
