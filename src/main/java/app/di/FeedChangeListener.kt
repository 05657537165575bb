package app.di

import app.ItemInfo

/**
 * Told when the launcher's item lists change (Navigator.addFeedChangeListener /
 * removeFeedChangeListener; FeedManager tells its observers in reverse order of registration):
 * [onFeedChanged] when one list got new contents (its items before and after, the items added to
 * and removed from it, whether the list was reloaded and whether the change is silent, i.e. not to
 * be shown), and the inherited [onItemsChanged] when items were added, updated or removed in the
 * model by one transaction.
 */
interface FeedChangeListener : FeedChangeSource {
    fun onFeedChanged(
        feed: Feed,
        oldItems: List<ItemInfo>,
        newItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        reloaded: Boolean,
        silent: Boolean
    )
}
