/*
 * Keeps the launcher's in-memory model and routes every change through it. Apps sit in an array
 * indexed by their id, and shortcuts and widgets sit in lists kept ordered by one comparator.
 * findItemInternal reads them, choosing a collection by key type: 0 is an app slot, 1 a widget, 2
 * a shortcut and 6 a loader item. applyTransaction runs a caller's block on the IO dispatcher
 * against a ResultCollector, which writes rows to the Database, patches the in-memory collections
 * and gathers added, updated and removed items, and then notifies on Main with those sets.
 * saveAllItems rebuilds the App table from the installed activities, clears the other tables and
 * reloads the model through loadItems.
 */
package app.di

import app.ItemInfo

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.SQLException
import android.os.Looper
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.SwitchCaseException
import java.util.Collections
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// The model's widgets are the placed widgets (item key type 1, LauncherWidgetView), built from the
// Widget table's rows (WidgetSnapshot); app.di.WidgetItem is a widget provider (type 7)
import app.di.LauncherWidgetView as WidgetItem
import app.di.WidgetSnapshot as WidgetEntity
// The model's App and Shortcut rows (the first commit's row types): a new row (AppRow, ShortcutRow) is
// the table's full row (AppEntity, ShortcutRecord: AppDaoImpl.insertApp, ShortcutDao.insert) and gets
// its id when inserted; a stored App row that is updated is the partial row AppListItem
// (AppDaoImpl.updateApp, what AppShortcutItem.createSnapshot gives); both are App rows (LabelTarget).
import app.di.LabelTarget as AppRecord
import app.di.AppEntity as AppRow
import app.di.AppListItem as AppEntity
// The activities the model rebuilds from (the system's launchable activities)
import app.di.ActivityInfoResolver as AppListProvider2
import app.di.DialogConfig as ChannelState
import android.content.ComponentName
import android.view.View
import dralalio.launcher.ui.HomeActivity
import timber.log.Timber

/**
 * Built from a FeedSnapshot in init; itemFactory, itemDeps and widgetFactory only supply the
 * payloads that every app, shortcut and widget wrapper is constructed with.
 */
class LauncherModel(
    feedSnapshot: FeedSnapshot,
    private val itemFactory: WidgetHost2,
    private val itemDeps: ConfigPair,
    private val widgetFactory: FolderManager,
    private val itemLoader: Broadcaster,
    private val settings: SettingsReader,
    private val channelUpdater: EventBus,
    private val database: Database,
    private val preferences: SharedPreferences,
    private val layoutConfig: UserHandleHelper,
    clockSource: ClockSource,
) : LauncherModelCallbacks, ModelApi {
    val lock = Object()

    val tempCache = RateLimiter(clockSource.timeSource, 30, 300000L)

    /**
     * Both widgets and shortcuts must stay ordered by this comparator, because addWidget and
     * updateShortcut locate entries with Collections.binarySearch.
     */
    private val comparator = KindComparator(1)

    /**
     * Only addListener and removeListener touch this list here, and neither holds a monitor.
     */
    val listeners = arrayListOf<FeedChangeSource>()

    /**
     * Index is an app key's subId, with null where no app has that id; recordUpdate may replace it
     * with a larger copy, so never keep a reference to the array across calls.
     */
    private lateinit var itemSlots: Array<AppShortcutItem?>

    /**
     * null means stale; getSortedItems rebuilds and stores the list on the next call, and
     * invalidateSortedCache resets it.
     */
    private var sortedItems: ArrayList<ItemInfo>? = null

    /**
     * Assigned by loadItems, which init calls, so both lists exist before any other method runs.
     */
    private lateinit var widgets: ArrayList<WidgetItem>
    private lateinit var shortcuts: ArrayList<LocationSource>

    init {
        loadItems(feedSnapshot)
    }

    @Synchronized
    fun removeWidget(widgetId: Int) {
        widgets.removeAll(ItemIdMatcher(widgetId))
    }

    @Synchronized
    fun removeShortcut(shortcutId: Int) {
        shortcuts.removeAll(TaskIdMatcher(shortcutId))
    }

    @Synchronized
    override fun getItemMap(): LinkedHashMap<ItemKey, ItemInfo> {
        val equalsIgnoreTypeItems = LinkedHashMap<ItemKey, ItemInfo>()
        itemSlots.forEach { item ->
            item?.let { equalsIgnoreTypeItems[item.key] = it }
        }

        widgets.forEach { widget ->
            equalsIgnoreTypeItems[widget.key] = widget
        }

        database.saveStore.getAll().forEach {
            val serializer = DefaultLocationSource(it, itemDeps.itemInfoPayload, itemDeps.contextHelperImpl)
            equalsIgnoreTypeItems[serializer.key] = serializer
        }
        return equalsIgnoreTypeItems
    }

    @Synchronized
    override fun getItemsByComponent(itemComponent: AppKey): ArrayList<AppShortcutItem> {
        val result = ArrayList<AppShortcutItem>(4)
        for (item in itemSlots) {
            if (item != null && item.componentInfo.appKey == itemComponent) {
                item.isVisible
                result.add(item)
            }
        }
        return result
    }

    override fun addListener(listener: FeedChangeSource) {
        listeners.add(listener)
    }

    override fun removeListener(listener: FeedChangeSource) {
        listeners.remove(listener)
    }

    /**
     * Not synchronized itself; findItem and resolveItems call it holding the model monitor, and
     * findVisibleItem does not. A key whose type has no branch yields null.
     */
    fun findItemInternal(id: ItemKey, visibleOnly: Boolean): ItemInfo? {
        val key = id.subId
        val item: ItemInfo? = when (id.type) {
            // An id past the end of the array gives null, so with 12 slots the key (0, 15) finds
            // nothing.
            0 -> if (key < itemSlots.size) itemSlots[key] else null
            1 -> widgets.firstOrNull { it.key.subId == key }
            2 -> {
                // Only access the DB if we are *NOT* on the main thread AND the shortcut isn't in memory.
                shortcuts.firstOrNull { it.key.subId == key } ?: run {
                    // On the main thread a shortcut missing from memory is reported as absent even
                    // when its row exists; off it, the row is read, and an SQLException is logged
                    // and treated as missing.
                    if (Looper.myLooper() == Looper.getMainLooper()) null
                    else {
                        val row = try {
                            database.saveStore.getById(key)
                        } catch (e: SQLException) {
                            DatabaseLog.logError(e)
                            null
                        }
                        row?.let {
                            DefaultLocationSource(it, itemDeps.itemInfoPayload, itemDeps.contextHelperImpl)
                        }
                    }
                }
            }
            6 -> {
                if (key != 0) {
                    // Type 6 items are never stored in the model; they come from itemLoader, and
                    // subId 0 is taken to mean no item.
                    itemLoader.getItem(key)
                } else {
                    null
                }
            }
            else -> null
        }
        // When only visible items are requested, hidden ones are treated as missing.
        return if (item == null || !item.isVisible && visibleOnly) null else item
    }

    /**
     * A class that collects the changes made to the model during a transaction.
     */
    class ResultCollector(private val model: LauncherModel) : ModelApi.Editor {
        /**
         * The collector reads the model's private fields directly, which is allowed because it is
         * nested in LauncherModel.
         */
        private val database = model.database
        private val itemFactory = model.itemFactory
        private val itemDeps = model.itemDeps
        private val widgetFactory = model.widgetFactory
        private val itemLoader = model.itemLoader
        /**
         * LinkedHashSets keep the order changes were made and drop equal duplicates; the Result
         * built in execute holds these same set objects, so everything the block adds later is
         * visible through it.
         */
        val toAdd = LinkedHashSet<ItemInfo>()
        val toUpdate = LinkedHashSet<ItemInfo>()
        val toRemove = LinkedHashSet<ItemInfo>()
        /**
         * Keys in this set have their App, Shortcut or Widget rows deleted by persistResult; keys
         * in idsToCleanUp have their position, usage and flag rows deleted by deleteRemovedItems.
         */
        val idsToRemoveAndPersist = LinkedHashSet<ItemKey>()
        val idsToCleanUp = LinkedHashSet<ItemKey>()

        data class Result(
            val toAdd: Set<ItemInfo>,
            val toUpdate: Set<ItemInfo>,
            val toRemove: Set<ItemInfo>,
            val idsToRemoveAndPersist: Set<ItemKey>,
            val idsToCleanUp: Set<ItemKey>,
        )

        /**
         * prepare throws IllegalStateException on an invalid key before anything changes. The
         * existing item is looked up before the model is modified, so an item already present
         * lands in toUpdate and a new one in toAdd; looking it up afterwards would file every item
         * as an update.
         */
        fun recordUpdate(item: ItemInfo) {
            item.prepare()
            val existing = model.findItem(item.key)
            when (item.key.type) {
                0 -> {
                    val appItem = item as AppShortcutItem
                    synchronized(model) {
                        val slot = appItem.key.subId
                        // Grow the slot array with some headroom when the id does not fit.
                        if (slot >= model.itemSlots.size) {
                            // A 12-slot array receiving subId 15 becomes copyOf(26): slots 12 to
                            // 25 are null except 15.
                            model.itemSlots = model.itemSlots.copyOf(slot + 1 + 10)
                        }
                        model.itemSlots[slot] = appItem
                    }
                }
                1 -> model.addWidget(item as WidgetItem)
                2 -> model.updateShortcut(item as LocationSource)
                // A loader item is only classified as added or updated; the model keeps no copy of
                // it.
                6 -> {}
                else -> throw SwitchCaseException(item.key.type)
            }
            if (existing != null) {
                toUpdate.add(item)
            } else {
                toAdd.add(item)
            }
        }

        /**
         * Inserts the row and stores the generated id on it before wrapping, so the wrapper's key
         * carries that id; recordUpdate then places the wrapper in the sorted shortcut list, or
         * drops it there if it is not persistable.
         */
        override fun addShortcut(shortcut: ShortcutRecord): LocationSource {
            val store = database.saveStore
            if (shortcut is ShortcutRow) {
                shortcut.assignId(store.insert(shortcut).toInt())
            } else {
                if (shortcut !is ShortcutEntity) {
                    throw SwitchCaseException(shortcut.javaClass)
                }
                store.update(shortcut)
            }
            val wrapper = DefaultLocationSource(shortcut, itemDeps.itemInfoPayload, itemDeps.contextHelperImpl)
            recordUpdate(wrapper)
            return wrapper
        }

        /**
         * Writes the usage change and then rereads the row; if no row has that id, the method
         * returns without recording anything.
         */
        override fun publish(usage: ShortcutUpdateRecord) {
            val store = database.saveStore
            store.updateUsage(usage)
            val row = store.getById(usage.itemId) ?: return
            recordUpdate(DefaultLocationSource(row, itemDeps.itemInfoPayload, itemDeps.contextHelperImpl))
        }

        /**
         * A new AppRow is inserted and given its id, a stored AppEntity is updated, and any other
         * row class throws SwitchCaseException before the database is touched.
         */
        override fun addItem(item: AppRecord): AppShortcutItem {
            val store = database.saveQueue
            if (item is AppRow) {
                item.assignId(store.insert(item).toInt())
            } else {
                if (item !is AppEntity) {
                    throw SwitchCaseException(item.javaClass)
                }
                store.update(item)
            }
            val loader = AppShortcutItem(item, itemFactory.payload)
            // An item gaining state 0x200 replaces a slot item that does not have it.
            if ((loader.state and 0x200) == 512) {
                // visibleOnly is false so a hidden previous item counts. If the slot held an item
                // without 0x200, the new item itself goes into toRemove, and recordUpdate then
                // also puts it in toUpdate because the slot was occupied.
                val previous = model.getItemAt(loader.key.subId, false)
                if (previous != null && (previous.state and 0x200) != 512) {
                    toRemove.add(loader)
                }
            }
            recordUpdate(loader)
            return loader
        }

        override fun addFolder(id: Int): FolderPreferences {
            val folder = itemLoader.getItem(id)
            recordUpdate(folder)
            return folder
        }

        /**
         * Only when itemLoader.remove returns an item is the same id reread and recorded through
         * addFolder.
         */
        override fun remove(id: Int) {
            if (itemLoader.remove(id) != null) {
                addFolder(id)
            }
        }

        /**
         * The model's own instance is put in toRemove, and the key goes into both id sets even
         * when nothing is in memory. A type other than 0, 1 or 2 throws SwitchCaseException after
         * the ids were already recorded.
         */
        override fun removeItem(item: ItemKey) {
            val existing = model.findItem(item)
            if (existing != null) {
                toRemove.add(existing)
            }
            idsToCleanUp.add(item)
            idsToRemoveAndPersist.add(item)
            synchronized(model) {
                when (item.type) {
                    0 -> model.removeItem(item.subId)
                    1 -> model.removeWidget(item.subId)
                    2 -> model.removeShortcut(item.subId)
                    else -> throw SwitchCaseException(item.type)
                }
            }
        }

        override fun <T : ItemInfo> getExistingItem(existing: T): T {
            return model.getExistingItem(existing)
        }

        override fun addWidget(widget: WidgetEntity): WidgetItem {
            // The generated id is written into the snapshot before it is wrapped, so the wrapper's
            // key carries it.
            widget.id = database.widgetDao().insert(widget).toInt()
            val instance = WidgetItem(widget, widgetFactory.payload)
            recordUpdate(instance)
            return instance
        }

        override fun updateWidget(widget: WidgetEntity): WidgetItem {
            database.widgetDao().update(widget)
            val instance = WidgetItem(widget, widgetFactory.payload)
            recordUpdate(instance)
            return instance
        }
    }

    /**
     * Inner class, so its methods reach the model's database and accessors directly.
     */
    inner class ItemTransaction {
        val model: LauncherModel get() = this@LauncherModel

        /** The model's app items by slot (null where no app has that id): what a task reads (MostUsedAppsTask). */
        fun getRecords(): Array<AppShortcutItem?> = getItemSlots()

        /** The model's shortcut items (MostUsedAppsTask scores them with the apps). */
        fun getSources(): List<LocationSource> = getShortcuts()

        /** The model's own instance of [item] (ItemLabelUpdateTask reloads the item it renames), or [item] itself. */
        fun reload(item: ItemInfo): ItemInfo = getExistingItem(item)

        /**
         * execute holds no monitor itself; the object built from the block, collector and Result
         * runs as the suspend block on Dispatchers.IO. Only after it completes does
         * ItemChangeNotifier run on Main with the same Result and taskId, and the IO step's value
         * is returned through an unchecked cast.
         */
        suspend fun <T> execute(
            taskId: Int,
            block: ModelApi.Editor.() -> T,
        ): T {
            val collector = ResultCollector(this@LauncherModel)
            val result = ResultCollector.Result(
                collector.toAdd,
                collector.toUpdate,
                collector.toRemove,
                collector.idsToRemoveAndPersist,
                collector.idsToCleanUp,
            )
            val value = withContext(
                Dispatchers.IO,
                ChangeDispatchCoroutine(this@LauncherModel, block, collector, this, result),
            )
            withContext(Dispatchers.Main, ItemChangeNotifier(this, result, taskId))
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        /**
         * Sorts the keys into three deletes by type: {(0,4), (2,9), (1,3)} deletes App id 4,
         * Shortcut id 9 and Widget id 3. Any other type is never deleted, and one try covers all
         * three calls, so an SQLException in the App delete skips the other two.
         */
        fun persistResult(result: ResultCollector.Result) {
            val ids = result.idsToRemoveAndPersist

            if (ids.isEmpty()) return

            try {
                database.saveQueue.deleteByIds(
                    ids.toList()
                        .filter { it.type == 0 }
                        .map { it.subId },
                )
                database.saveStore.deleteByIds(
                    ids.toList()
                        .filter { it.type == 2 }
                        .map { it.subId },
                )
                database.widgetDao().deleteByIds(
                    ids.toList()
                        .filter { it.type == 1 }
                        .map { it.subId },
                )
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }
        }

        /**
         * For each key, this deletes its position and usage rows by type and subId and its flag
         * rows of kinds 1 and 3 by uniqueId. One try covers the whole loop, so an SQLException
         * stops the cleanup of the remaining keys.
         */
        fun deleteRemovedItems(result: ResultCollector.Result) {
            val flagDao = database.flagDao()
            val positionDao = database.positionDao()
            val usageDao = database.usageDao()
            try {
                for (id in result.idsToCleanUp) {
                    positionDao.delete(id.type, id.subId)
                    usageDao.delete(id.type, id.subId)
                    val uniqueId = id.uniqueId()
                    flagDao.delete(uniqueId, 1)
                    flagDao.delete(uniqueId, 3)
                }
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }
        }
    }

    @Synchronized
    fun removeItem(id: Int) {
        if (id < itemSlots.size) {
            itemSlots[id] = null
        }
    }

    @Synchronized
    override fun findUniqueItem(existing: AppKey): AppShortcutItem? {
        var loader: AppShortcutItem? = null
        itemSlots.forEach {
            if (it != null && it.componentInfo.appKey == existing) {
                if (!it.isVisible) {
                    return null
                } else if (loader != null) {
                    return null
                } else {
                    loader = it
                }
            }
        }
        return loader
    }

    @Synchronized
    override fun getItemAt(id: Int, visibleOnly: Boolean): AppShortcutItem? {
        val existing = if (id >= itemSlots.size) null else itemSlots[id]
        return if (existing == null || !existing.isVisible && visibleOnly) {
            null
        } else {
            existing
        }
    }

    @Synchronized
    override fun invalidateSortedCache() {
        this.sortedItems = null
    }

    @Synchronized
    override fun getSortedItems(): List<ItemInfo> {
        val cached = sortedItems
        if (cached != null) {
            return cached
        }

        val shortcutItems = getVisibleSlotItems()
        val shortcutWrappers = getShortcuts()

        // Visible apps first, then only the shortcuts isIcon accepts; the sort below reorders them
        // together.
        val combined = ArrayList<ItemInfo>(shortcutItems.size + shortcutWrappers.size).apply {
            addAll(shortcutItems)
            shortcutWrappers.forEach {
                if (it.isIcon) {
                    add(it)
                }
            }
        }

        val smartSort = preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)

        combined.sortWith(
            if (smartSort) ItemInfo.grouping else ItemInfo.order
        )

        sortedItems = combined
        return combined
    }

    @Synchronized
    override fun getVisibleSlotItems(): ArrayList<AppShortcutItem> {
        val result = ArrayList<AppShortcutItem>()
        for (item in itemSlots) {
            if (item != null && item.isVisible && item.componentInfo.component != SelfComponent.componentName) {
                result.add(item)
            }
        }
        return result
    }

    override fun findVisibleItem(id: ItemKey): ItemInfo? {
        return findItemInternal(id, true)
    }

    @Synchronized
    override fun getItemSlots(): Array<AppShortcutItem?> {
        return itemSlots.copyOf()
    }

    @Synchronized
    fun findItem(id: ItemKey): ItemInfo? {
        return findItemInternal(id, false)
    }

    @Synchronized
    override fun resolveItems(ids: List<ItemKey>, visibleOnly: Boolean): ArrayList<ItemInfo> {
        val result = ArrayList<ItemInfo>()
        ids.forEach { id ->
            findItemInternal(id, visibleOnly)?.let { item ->
                result.add(item)
            }
        }
        return result
    }

    @Synchronized
    override fun getShortcuts(): ArrayList<LocationSource> {
        return ArrayList(shortcuts)
    }

    @Synchronized
    fun addWidget(widget: WidgetItem) {
        // A negative result encodes the insertion point: -3 means index 2. A widget the comparator
        // ranks equal to a stored one replaces it.
        val binarySearch = Collections.binarySearch(widgets, widget, comparator)
        if (binarySearch >= 0) {
            widgets[binarySearch] = widget
        } else {
            widgets.add(-(binarySearch + 1), widget)
        }
    }

    @Synchronized
    override fun getWidgets(): ArrayList<WidgetItem> {
        return ArrayList(widgets)
    }

    fun loadItems(feedSnapshot: FeedSnapshot) {
        // Size is count + 1 so an item whose id equals count still fits. Every item id must lie in
        // 0..count, or the assignment below throws ArrayIndexOutOfBoundsException.
        itemSlots = arrayOfNulls<AppShortcutItem>(feedSnapshot.count + 1)
        var singleCount = 0

        feedSnapshot.items.forEach { item ->
            itemSlots[item.id] = AppShortcutItem(item, itemFactory.payload)
            if ((item.flags and 0x10) == 0x10) singleCount += item.id
        }

        val eventTrigger = singleCount * (settings.getLong("channel_multiplier")?.toInt() ?: 1)
        repeat(eventTrigger) {
            channelUpdater.onChange(ChannelType.CHANNEL_VERSION, this)
        }

        // The shortcut and widget lists are replaced wholesale, so earlier in-memory changes are
        // dropped.
        shortcuts = feedSnapshot.shortcuts.mapTo(ArrayList()) {
            DefaultLocationSource(it, itemDeps.itemInfoPayload, itemDeps.contextHelperImpl)
        }

        widgets = feedSnapshot.widgets.mapTo(ArrayList()) {
            WidgetItem(it, widgetFactory.payload)
        }
    }

    /**
     * Under lock, this builds one App row per activity whose package info resolves and numbers
     * them from 1. The counter advances only when a row is created, so for activities A, B (no
     * package) and C, A gets 1 and C gets 2. Each table step has its own try, so one failing
     * SQLException is logged and the later steps still run. The rows are built before any table is
     * cleared, and the App table is replaced last, just before loadItems rereads everything.
     */
    override fun saveAllItems(
        di: Database,
        activityProvider: AppListProvider2,
        navigator: Navigator,
        factoryProvider: EntityFactoryProvider,
        pm: PackageManager
    ) {
        synchronized(lock) {
            val activities = activityProvider.getActivities()
            val entities = ArrayList<AppRow>(activities.size)
            val factory = factoryProvider.getFactory()

            var slotTime = 1

            for (info in activities) {
                val packageInfo = pm.tryGetPackageInfo(info.componentName.packageName)
                if (packageInfo != null) {
                    try {
                        val item = factory.createEntity(info, packageInfo, slotTime, true)
                        entities.add(item)
                        slotTime++
                    } catch (e: SQLException) {
                        DatabaseLog.logError(e)
                    }
                }
            }

            try {
                di.positionDao().deleteAll()
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }

            try {
                di.shortcutDao().deleteAll()
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }

            try {
                di.widgetDao().deleteAll()
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }

            try {
                navigator.commit()
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }

            try {
                di.appDao().deleteAll()
                di.appDao().insertAll(entities)
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }

            loadItems(FeedSnapshot(di))
            invalidateSortedCache()
        }
    }

    /**
     * Finds the App row for the launcher's own component, passing layoutConfig's current time as
     * the third key; an SQLException is logged and gives null.
     */
    override fun getLauncherActivityInfo(): AppRow? {
        return try {
            val component = SelfComponent.componentName
            database.saveQueue.find(
                component.packageName,
                component.className,
                layoutConfig.getCurrentTime(),
            )
        } catch (e: SQLException) {
            DatabaseLog.logError(e)
            null
        }
    }

    @Synchronized
    fun updateShortcut(item: LocationSource) {
        val index = Collections.binarySearch(shortcuts, item, comparator)
        if (item.isPersistable()) {
            if (index >= 0) {
                shortcuts[index] = item
            } else {
                shortcuts.add(-index - 1, item)
            }
        } else if (index >= 0) {
            check(shortcuts.removeAt(index) == item)
        }
    }

    /**
     * widgetId becomes the taskId that ItemChangeNotifier receives.
     */
    override suspend fun <T> applyTransaction(
        widgetId: Int,
        block: ModelApi.Editor.() -> T,
    ): T {
        return ItemTransaction().execute(widgetId, block)
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T : ItemInfo> getExistingItem(existing: T): T {
        val item = findItem(existing.key)
        return if (item != null) item as T else existing
    }

    /**
     * Every channel type is reported as enabled.
     */
    override fun isEnabled(item: ChannelType): Boolean {
        return true
    }

    /**
     * The text joins, for up to the first 30 non-null slots in id order, the absolute rank, the
     * absolute hash of the class name and the absolute flags value, with no separators. Rank -2,
     * name hash 123 and flags 8 append "21238".
     */
    override fun createPrompt(type: ChannelType, capabilities: ChannelState.Builder): ChannelState {
        val hashBuilder = StringBuilder()

        val visibleItems = itemSlots
            .filterNotNull()
            .take(30)

        for (item in visibleItems) {
            hashBuilder.append(item.rank.absoluteValue)
            hashBuilder.append(item.componentInfo.name.hashCode().absoluteValue)
            hashBuilder.append(item.flags.hashCode().absoluteValue)
        }

        return createChannelState(
            capabilities.channel,
            capabilities,
            0,
            hashBuilder,
            0,
            "",
            0,
            0,
            ChannelCallback,
            234,
        )
    }

    companion object Companion
}

// Every shortcut row (ShortcutDao.getAllRows)
private fun ShortcutDao.getAll(): List<ShortcutRecord> = getAllRows()

// The channel bus is asked to recheck a channel with the model as its callbacks (EventBus.subscribe,
// the name the channel's other providers call post, notify or dispatch)
private fun EventBus.onChange(type: ChannelType, callbacks: LauncherModelCallbacks) = subscribe(type, callbacks)

// An item the model shows: not hidden (an app row's flag 0x8, AppShortcutItem.isHidden; other items
// by ItemInfo.isHidden)
private val ItemInfo.isVisible: Boolean
    get() = if (this is AppShortcutItem) !isHidden else !isHidden()

// Checks an item's key before the model records it: the packed key (ItemKey.intValue) needs an id other
// than 0 that fits 24 bits and a type that fits 8 bits (ItemInfo.validateForSave's key checks; the model
// also records items that are not persistable, a shortcut the launcher stops keeping among them)
private fun ItemInfo.prepare() {
    val subId = key.subId
    check(subId != 0) { "SubId of $key is 0" }
    // The id must fit 24 bits: 0xFFFFFF passes, while 0x1000000 (16777216) shifts to 1 and throws
    // IllegalStateException.
    check(subId.ushr(0x18) == 0) { "SubId of $key exceeds bit range" }
    check(key.type.ushr(8) == 0) { "Type of $key type exceeds bit range" }
}

// A new row's id, given by the insert (App rows come with their slot id, Shortcut rows get a new one)
private fun AppRow.assignId(id: Int) {
    this.id = id
}

private typealias ShortcutRow = ShortcutRecord

private fun ShortcutRow.assignId(id: Int) {
    this.id = id
}

/**
 * The insert returns the new row id as a Long; callers narrow it with toInt before assigning it.
 */
private fun AppDao.insert(row: AppRow): Long = insertApp(row)

private fun AppDao.update(row: AppEntity) = updateApp(row)

// An app item's row flags (0x200: the row was reloaded for its package)
private val AppShortcutItem.state: Int
    get() = flags

// A shortcut that stands in the sorted app list beside the apps: a folder (Shortcut row of type 3,
// FolderUtils; doubt: no file names the flag)
private val LocationSource.isIcon: Boolean
    get() = FolderUtils.isFolder(this)

// The component's activity class name (hashed into the channel card's text)
private val PackageKey.name: String
    get() = className

// The launcher's own activity (its HOME activity, as the App table stores it): not listed among the apps
private object SelfComponent {
    /**
     * Compared against each app's component in getVisibleSlotItems and used as the lookup key in
     * getLauncherActivityInfo.
     */
    val componentName = ComponentName("dralalio.launcher", HomeActivity::class.java.name)
}

private fun PackageManager.tryGetPackageInfo(packageName: String) = getPackageInfoOrNull(packageName)

// A rebuild from the installed apps starts the feeds afresh too (FeedManager.reload clears the Feed table)
private fun Navigator.commit() = reload()

// The card of the CHANNEL_VERSION channel (ClockTicker.create's Java form: 234 leaves the text resource,
// button resource, icon and view type at their defaults)
private fun createChannelState(
    ticker: ClockTicker,
    builder: ChannelState.Builder,
    textRes: Int,
    text: CharSequence?,
    buttonRes: Int,
    button: CharSequence?,
    iconRes: Int,
    viewType: Int,
    onButtonClick: (ChannelState, View) -> Unit,
    defaults: Int,
) = ClockTicker.create(ticker, builder, textRes, text, buttonRes, button, iconRes, viewType, onButtonClick, defaults)

private val ChannelState.Builder.channel: ClockTicker
    get() = clockTicker

// The channel card's button: the card's channel is logged (doubt: the first commit declares no body)
private object ChannelCallback : (ChannelState, View) -> Unit {
    /**
     * Only logs the card's kind at debug level; nothing else happens on the button press.
     */
    override fun invoke(card: ChannelState, view: View) {
        Timber.d("Channel card %s", card.kind)
    }
}
