package app.di

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.WeakHashMap
import app.ItemInfo
// The names this file gives the feeds' collaborators: the item model it listens to and loads from,
// and the feed change listeners it tells
import app.di.ModelApi as FeedSource
import app.di.FeedChangeListener as FeedObserver
import app.di.DaoBase as FeedDao
// A widget group's items: the placed widgets (FeedGroup's widget items, which have resize bounds)
import app.di.LauncherWidgetView as ResizeItem

internal class FeedManager(
    private val scope: CoroutineScope,
    private val feedDao: FeedDao,
    private val feedSource: FeedSource,
    feedSnapshot: FeedSnapshot,
    preferences: SharedPreferences,
) : FeedChangeSource, FeedObserver, FeedItemListener, Navigator {

    // The Feed table as the decompiled feed bodies (ItemsChangedAction) reach it
    @JvmField
    internal val database: FeedDao = feedDao

    private val feedsByType = arrayOfNulls<Feed>(14)
    private val feedMap = LinkedHashMap<Int, Feed>() // for folder feeds
    private val feedCache = WeakHashMap<FeedCacheKey, Feed>()
    private val observers = ArrayList<FeedObserver>()
    private val listeners = ArrayList<FeedItemListener>()
    private val modules = ArrayList<BaseModel>()
    // Feed saves run one at a time, in the order they were started
    private val saveDispatcher = Dispatchers.Default.limitedParallelism(1)

    private val trendingFeed = Feed(this, 4, 0)
    private val settingsFeed = AppListRepository(this, feedSource, preferences)
    private val homeFeed = Feed(this, 6, 0)
    private val rootFeed = Feed(this, 7, 0)
    private val allFeed = Feed(this, 1, 0)
    private val recentFeed = Feed(this, 8, 0)
    private val popularFeed = Feed(this, 3, 0)
    private val groupedFeed = FeedGroup(this, 5, 0)
    private val mediaFeed = FeedSection(this, this, 10)
    private val photoFeed = FeedSection(this, this, 11)
    private val videoFeed = FeedSection(this, this, 12)
    private val articleFeed = FeedSection(this, this, 13)

    init {
        listOf(
            settingsFeed,
            homeFeed,
            allFeed,
            trendingFeed,
            recentFeed,
            popularFeed,

            rootFeed,
            groupedFeed,

            mediaFeed,
            photoFeed,
            videoFeed,
            articleFeed
        ).forEach { feed ->
            feedsByType[feed.kind] = feed
        }

        allFeed.childFeeds = listOf(rootFeed, settingsFeed)
        trendingFeed.childFeeds = listOf(rootFeed)
        rootFeed.childFeeds = listOf(allFeed, trendingFeed, settingsFeed)
        settingsFeed.childFeeds = mutableListOf(homeFeed)

        val itemsByType = arrayOfNulls<ArrayList<ItemInfo>>(feedsByType.size)
        feedSnapshot.entries.forEach { entry ->
            if (entry.type >= itemsByType.size) {
                return@forEach
            }
            val item = feedSource.findItem(entry.id)
            if (item != null) {
                val list = itemsByType[entry.type]
                    ?: ArrayList<ItemInfo>().also { itemsByType[entry.type] = it }
                list.add(item)
            }
        }
        itemsByType.forEachIndexed { index, list ->
            if (list != null) {
                feedsByType[index]?.run {
                    items = comparator?.run(list::sortedWith) ?: list
                    snapshot.set(list)
                }
            }
        }

        val extras = feedSnapshot.extras
        if (extras.isNotEmpty()) {
            var type = extras.first().type
            var holder = ArrayList<ItemInfo>()
            for (entry in extras) {

                val item = feedSource.findItem(entry.id) ?: continue
                if (entry.type != type) {
                    feedMap[type] = Feed(this, type, 1, holder)
                    holder = ArrayList()
                    type = entry.type
                }
                holder.add(item)
            }
            if (holder.isNotEmpty()) {
                feedMap[type] = Feed(this, type, 1, holder)
            }
        }

        feedSource.addListener(this)
    }

    override fun onItemsChanged(created: Set<ItemInfo>, updated: Set<ItemInfo>, deleted: Set<ItemInfo>) {
        for (feed in feedsByType) feed?.onItemsChanged(created, updated, deleted)
        if (feedMap.isNotEmpty()) {
            for (item in deleted) {
                feedMap.remove(item.key.subId)
            }
        }
        for (feed in feedMap.values) feed.onItemsChanged(created, updated, deleted)

        synchronized(feedCache) { ArrayList(feedCache.values) }.forEach {
            it.onItemsChanged(created, updated, deleted)
        }

        observers.forEachReversed {
            it.onItemsChanged(created, updated, deleted)
        }
        ArrayList(modules).forEachReversed {
            it.onDataChanged(created, updated, deleted)
        }
    }

    override fun onFeedChanged(feed: Feed, oldList: List<ItemInfo>, newList: List<ItemInfo>, added: Collection<ItemInfo>, removed: Collection<ItemInfo>, changed: Boolean, viewOnly: Boolean) {
        Logs.logger.log("onFeedChanged: $feed")
        observers.forEachReversed {
            it.onFeedChanged(feed, oldList, newList, added, removed, changed, viewOnly)
        }
        // The registered modules that show this feed hear of it too: their feed ids are kinds of the launcher's own
        // feeds (variant 0; an item's pop-up widgets are variant 3 of the item's kind, HomeScreen requires owner 0)
        ArrayList(modules).forEachReversed {
            if (feed.variant == 0 && feed.kind in it.feedIds) {
                it.onItemsChanged(feed, oldList, newList, added, removed, viewOnly)
            }
        }
        if (!viewOnly && feed !is PagedFeed) {
            feed.onDataChanged()
        }
    }

    private fun Feed.onDataChanged() {
        val itemList = items
        Logs.logger.log("Saving $this")
        scope.launch(saveDispatcher) {
            feedSource.persistFeedItems(itemList, this@FeedManager, this@onDataChanged)
        }
    }

    override fun refreshFeeds() {
        scope.launch {
            onItemsChanged(
                emptySet(),
                withContext(Dispatchers.IO) {
                    feedSource.handleInvalidatedPaging(this@FeedManager)
                },
                emptySet()
            )
        }
    }

    override fun syncFeeds() {
        scope.launch {
            withContext(Dispatchers.Default) {
                feedSource.clearFeedPages(this@FeedManager)
            }
        }
    }

    override fun reload() {
        feedDao.clearAll()
    }

    override fun getFeed(item: ItemInfo, forSecondaryAction: Boolean): Feed? {
        if (!item.isFolder()) return null
        // A folder's feed: Feed rows of kind = the folder's id (its key's subId), variant 1, as the start reads them
        val type = item.key.subId
        val existingFeed = feedMap[type]
        if (forSecondaryAction &&
            (existingFeed == null || !existingFeed.isNotEmpty())
        ) {
            // in case of secondary action, prevent work if feed does not already exist
            return null
        }
        // The folder's feed takes the folder's colour (its record's iconColor, as createFolder sets it)
        val folderColor = (item as? LocationSource)?.record?.iconColor ?: 0
        existingFeed?.color = folderColor

        return existingFeed
            ?: Feed(this, type, 1).also {
                feedMap[type] = it
                it.color = folderColor
            }
    }

    override fun blacklist() = settingsFeed

    override fun getGroup(item: ItemInfo): FeedGroup? {
        if (!item.isFolder()) return null
        // The item's pop-up widget group: Feed rows of kind = the item's id, variant 3 (as FeedGroup(this, type, 3) stores them)
        val type = item.key.subId
        val key = FeedCacheKey(type)
        synchronized(feedCache) {
            feedCache[key]
        }?.let { return it as FeedGroup }
        val items = (feedDao.getItemsByKey(type, 3) as List<FeedItem>).toTypedArray()
        val sorted = feedSource.sortItems(items, homeImpl = true)

        return synchronized(feedCache) {
            val existingGroup = feedCache[key]
            if (existingGroup != null) {
                return@synchronized existingGroup
            }
            require(sorted.all { it is ResizeItem } )
            return@synchronized FeedGroup(this, type, 3, sorted).also {
                feedCache[key] = it
            }
        } as FeedGroup
    }

    override fun getFeeds() = feedMap.values
    override fun suggestions() = homeFeed
    override fun removedSuggestions() = rootFeed
    override fun favorites() = trendingFeed
    override fun getPopularFeed() = popularFeed
    override fun mediaApps() = allFeed
    override fun getRecentFeed() = recentFeed
    override fun getGroupedFeed() = groupedFeed
    override fun getMediaFeed() = mediaFeed
    override fun getPhotoFeed() = photoFeed
    override fun getVideoFeed() = videoFeed
    override fun getArticleFeed() = articleFeed

    override fun addListener(listener: FeedItemListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: FeedItemListener) {
        listeners.remove(listener)
    }

    override fun registerModule(module: BaseModel) {
        if (module !in modules) modules += module
    }

    override fun unregisterModule(module: BaseModel) {
        modules -= module
    }

    override fun addFeedChangeListener(observer: FeedObserver) {
        observers += observer
    }

    override fun removeFeedChangeListener(observer: FeedObserver) {
        observers -= observer
    }

    override fun isStored(item: ItemInfo): Boolean {
        with(item.key) { return feedDao.hasItem(subId, type) != 0 }
    }

    // The Feed rows count as uploaded at this time (the table's one write keyed by a long: its upload
    // time; getItems gives the rows uploaded between two times)
    override fun deleteFeed(feedSize: Long) {
        feedDao.updateUploadTimestamp(feedSize)
    }

    override fun onItemsChanged(feed: Feed, position: ItemInfo, oldItem: ItemInfo) {
        listeners.forEachReversed { it.onItemsChanged(feed, position, oldItem) }
    }

    override fun getItems(feedType: Long, userId: Long) = feedDao.getItemsUploadedBetween(feedType, userId)

    override suspend fun loadPage(feedSize: Long?, type: Int?, id: Int?) = withContext(Dispatchers.Default) {
        feedSource.loadFeedPage(type, id, this@FeedManager, feedSize)
    }

    // The feeds' storage, which the item model's calls reach through the manager they are given: the
    // Feed table (its DAO) and the widget groups read from it

    // A feed's rows are its items in their order, under the feed's kind and variant (FeedSnapshot
    // reads them back by variant); a new row counts as not uploaded yet
    private fun FeedSource.persistFeedItems(items: List<ItemInfo>, feeds: FeedManager, feed: Feed) {
        val rows = items.mapIndexed { index, item -> FeedItem(feed.kind, feed.variant, item.key, index, 0L, 0) }
        feeds.feedDao.replaceItems(feed.kind, feed.variant, rows)
    }

    // After the model's items were rebuilt: the model's instances of the items the feeds show (hidden
    // ones included), so that each feed swaps its old instances for them
    private fun FeedSource.handleInvalidatedPaging(feeds: FeedManager): Set<ItemInfo> {
        val keys = LinkedHashSet<ItemKey>()
        for (feed in feeds.feedsByType) feed?.items?.forEach { keys.add(it.key) }
        for (feed in feeds.feedMap.values) feed.items.forEach { keys.add(it.key) }
        return resolveItems(ArrayList(keys), false).toSet()
    }

    // The stored pages of the items' widget groups (Feed type 3) go, and so do the cached groups: each
    // group is read again when next asked for
    private fun FeedSource.clearFeedPages(feeds: FeedManager) {
        feeds.feedDao.deleteByType()
        synchronized(feeds.feedCache) { feeds.feedCache.clear() }
    }

    // A group's stored rows as the model's items, in the rows' order (homeImpl: only those the home
    // shows, the hidden ones left out)
    private fun FeedSource.sortItems(rows: Array<FeedItem>, homeImpl: Boolean): List<ItemInfo> =
        resolveItems(rows.sortedBy { it.index }.map { it.infoId }, homeImpl)

    // A look at the stored feeds: the rows not uploaded yet or uploaded since the given time, narrowed
    // to the feed kind and variant when given, in feed and item order, as one feed that is never
    // stored again (PagedFeed)
    private fun FeedSource.loadFeedPage(kind: Int?, variant: Int?, feeds: FeedManager, since: Long?): PagedFeed {
        val rows = feeds.feedDao.getItemsUploadedBetween(since ?: 0L, System.currentTimeMillis())
            .filter { (kind == null || it.type == kind) && (variant == null || it.group == variant) }
            .sortedWith(compareBy<FeedItem>({ it.type }, { it.group }, { it.index }))
        return PagedFeed(feeds, kind ?: 0, variant ?: 0, resolveItems(rows.map { it.infoId }, false))
    }
}


// A feed row's item (FeedItem.infoId, the item's key)
private val FeedItem.id: ItemKey
    get() = infoId

// The model's item under this key, hidden ones included: a feed keeps the items it stores while
// they are hidden (ModelApi.resolveItems, not only the visible ones)
private fun FeedSource.findItem(id: ItemKey): ItemInfo? = resolveItems(listOf(id), false).firstOrNull()
