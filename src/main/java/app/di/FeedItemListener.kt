package app.di

import app.ItemInfo

/**
 * Told when one item of a feed was replaced by a new version of it (Navigator.addListener;
 * FeedManager tells its listeners in reverse order of registration): the feed, the new item and
 * the item it replaced.
 */
interface FeedItemListener {
    fun onItemsChanged(feed: Feed, item: ItemInfo, oldItem: ItemInfo)
}
