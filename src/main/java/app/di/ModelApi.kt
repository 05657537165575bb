package app.di

import android.content.pm.PackageManager
import app.ItemInfo
import dralalio.launcher.savesystem.Database

/**
 * The launcher's item model (LauncherModel): the app slots, the pinned shortcuts and the widgets
 * of the home screen, looked up by key, by component or in their sorted order, and changed only
 * inside a transaction ([applyTransaction]) whose [Editor] records what was added, changed or
 * removed, stores it and tells the listeners.
 */
interface ModelApi {
    fun getItemMap(): LinkedHashMap<ItemKey, ItemInfo>

    fun getItemsByComponent(itemComponent: AppKey): ArrayList<AppShortcutItem>

    fun addListener(listener: FeedChangeSource)

    fun removeListener(listener: FeedChangeSource)

    fun findUniqueItem(existing: AppKey): AppShortcutItem?

    fun getItemAt(id: Int, visibleOnly: Boolean): AppShortcutItem?

    /** Drops the sorted list; the next [getSortedItems] sorts again. */
    fun invalidateSortedCache()

    fun getSortedItems(): List<ItemInfo>

    fun getVisibleSlotItems(): ArrayList<AppShortcutItem>

    fun findVisibleItem(id: ItemKey): ItemInfo?

    fun getItemSlots(): Array<AppShortcutItem?>

    fun resolveItems(ids: List<ItemKey>, visibleOnly: Boolean): ArrayList<ItemInfo>

    fun getShortcuts(): ArrayList<LocationSource>

    /** The placed widgets (item key type 1): LauncherWidgetView, what DatabaseReinitializer snapshots. */
    fun getWidgets(): ArrayList<LauncherWidgetView>

    /** Writes every item of the model to the database again (a rebuild from the installed apps). */
    fun saveAllItems(
        di: Database,
        activityProvider: ActivityInfoResolver,
        navigator: Navigator,
        factoryProvider: EntityFactoryProvider,
        pm: PackageManager
    )

    /** The launcher's own App row (its HOME activity), or null. */
    fun getLauncherActivityInfo(): AppEntity?

    /** Runs [block] on an [Editor], then stores and announces the changes; [widgetId] names the task. */
    suspend fun <T> applyTransaction(widgetId: Int, block: Editor.() -> T): T

    /** The model's own instance of an item with the same key, or the item itself. */
    fun <T : ItemInfo> getExistingItem(existing: T): T

    /** The changes of one transaction (LauncherModel.ResultCollector). */
    interface Editor {
        /** Stores a Shortcut row (a new one gets its id) and gives its item. */
        fun addShortcut(shortcut: ShortcutRecord): LocationSource

        /** Inserts a new App row (AppEntity, the full row) or updates a stored one (AppListItem) and gives its item. */
        fun addItem(item: LabelTarget): AppShortcutItem

        fun addFolder(id: Int): FolderPreferences

        /**
         * Drops the catalogue's kept item of launcher action [id] (key type 6; DatabaseReinitializer's ALL_ICONS
         * step); when it had one, the action's new item is recorded as changed, so the lists that show it draw its
         * icon again. An action the catalogue never gave out is shown nowhere and is left alone.
         */
        fun remove(id: Int)

        fun removeItem(item: ItemKey)

        fun <T : ItemInfo> getExistingItem(existing: T): T

        /**
         * Stores a shortcut's usage columns (ShortcutDao.updateUsage: MostUsedAppsTask's new usage bucket) and
         * records the shortcut's item, built again from its stored row, as changed.
         */
        fun publish(usage: ShortcutUpdateRecord)

        /** Stores a placed widget's row (WidgetSnapshot) and gives its item. */
        fun addWidget(widget: WidgetSnapshot): LauncherWidgetView

        /** Stores a placed widget's changed row (same id: a resize, a new app widget id) and gives its new item. */
        fun updateWidget(widget: WidgetSnapshot): LauncherWidgetView

        /** ItemLabelUpdateTask's name for [addItem]: stores a renamed app's row and records its item as changed. */
        fun accept(item: AppListItem): AppShortcutItem = addItem(item)

        /** ItemLabelUpdateTask's name for [addShortcut]: stores a renamed shortcut's row and records its item as changed. */
        fun acceptRecord(record: ShortcutRecord): LocationSource = addShortcut(record)
    }
}
