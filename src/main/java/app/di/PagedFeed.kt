package app.di

import app.ItemInfo

/**
 * A feed read back from the Feed table (Navigator.loadPage): the model's items of the stored rows,
 * a look at them that FeedManager never stores again.
 */
class PagedFeed(differ: FeedChangeListener, kind: Int, variant: Int, items: List<ItemInfo>) :
    Feed(differ, kind, variant, items)
