package app.di

import androidx.appcompat.content.res.AppCompatResources
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.launch
import app.ItemInfo
// The base's services under the names this file gives them (WidgetSection's dragHandler; Sesame's
// integration, as ShortcutActionHandler names DeviceInfo)
import app.di.DialogOptions as AnalyticsTracker4
import app.di.DeviceInfo as Navigator2
// The page's rows (AppListBase's ListSection)
import app.di.ListItem as SectionItem
// Shortcut items, and the folders among them (a folder's pop-up is free to edit, an app's is Pro;
// folders are never offered inside a pop-up)
import app.di.LocationSource as LoaderContext
import app.di.FolderUtils as ShortcutPolicy
// The page's action rows (AppListBase's: ResourceResolver.createAction builds a SelectableTextItem)
import app.di.SelectableTextItem as SelectableItem
import app.di.ResourceResolver as OptionItems
// The widget picker's loader that the base's widget rows open (WidgetSection's wallpaperLoader)
import app.di.WallpaperLoader as ScopedCoordinator
// The model's AppSetup, which stores the reorder change (WidgetFlagCoroutine reads its factory's load time)
import app.di.AppSetup as ChangeHandler

class SpecificAppShortcutsItem(
        item: ItemInfo,
        feed: Feed,
        group: FeedGroup,
        infos: List<ItemInfo>,
        item2: AppListBase.Dependencies,
        dialogs: AnalyticsTracker4,
        actionSet: Storage,
        renderer: ContextDialogs,
        updateHandler: ScopedCoordinator,
        scope: CoroutineScope,
        listener: ChangeHandler,
        navigator: Navigator2
) : WidgetSection(
        feed, group, comparisonPoint = 1, showWhenEmpty = false, deps = item2, dragHandler = dialogs, widgetChecker = actionSet, wallpaperLoader = updateHandler
) {
    val item: ItemInfo
    val infos: List<ItemInfo>
    // the sections' rows, not the screen base's list items (getItems)
    @get:JvmName("getSectionItems")
    val items: List<SectionItem>
    val isEditable: Boolean
    var isReorderable: Boolean
    val listener: ChangeHandler
    // The scope the reorder change is stored in; its getter would clash with the screen base's getScope()
    // (the page's own scope)
    @get:JvmName("getChangeScope")
    val scope: CoroutineScope
    val sesameShortcutItem: SelectableItem?
    val specificAppItem: SpecificAppItem?
    // The pick logger and the home presenter whose state (the screen) a pick is logged with
    private val logger: Logger2 = GlobalContext.get().get()
    private val viewModel get() = getScreenManager()

    init {
        this.item = item
        this.infos = infos
        this.scope = scope
        this.listener = listener
        val editLabel = this.context.getString(R.string.pop_up_edit, item.title)
        // && binds tighter than ||, so an unlocked feature makes every item editable regardless of
        // its type or shortcut policy.
        val editable = item is LoaderContext && ShortcutPolicy.isBlocked(item) || sectionHeaderSource.isFontSelected()
        this.isEditable = editable
        val secureIntent = navigator.shortcutIntent(item.itemType)
        this.sesameShortcutItem = if (secureIntent != null) {
            OptionItems.createItem(menuHost, R.string.app_options_edit_sesame_shortcuts, R.drawable.ic_sesame_24dp, { _, _, _, _ ->
                AppRestarter.startChooser(AppRestarter.instance, context, secureIntent, null, 12)
            }, menuStyle, 0, true)
        } else {
            null
        }
        this.items = listOf(
                InfoSettingsItem(this.context, 0, 0, editLabel)
        )
        // The header row exists only for shortcut items that have at least one info to summarise.
        this.specificAppItem = if (infos.isNotEmpty() && item is AppShortcutItem) {
            val label = this.context.getString(R.string.specific_app_shortcuts, item.title)
            val itemType = item.itemType
            val componentName = item.componentInfo.name
            val icon = AppCompatResources.getDrawable(renderer.context, R.drawable.ic_link_diagonal)
            val activityInfoResolver = renderer.activityInfoResolver
            val payload = renderer.payload
            SpecificAppItem(
                    0,
                    label,
                    R.drawable.ic_link_diagonal,
                    icon,
                    itemType,
                    componentName,
                    null,
                    23,
                    false,
                    false,
                    payload,
                    activityInfoResolver
            )
        } else {
            null
        }
        // Reorderable only when bit 4096 of the flags is clear, so a shortcut item with that bit
        // set starts non-reorderable and any other item type never is.
        this.isReorderable = item is AppShortcutItem && (item.flags and 4096) != 4096
    }

    override fun headerItems(): List<SectionItem> {
        return items
    }

    override fun addAfterSelection(insertionContext: ScrollbarSection) {
        val specificAppItem = this.specificAppItem
        if (specificAppItem != null) {
            // Joins the titles of at most 3 infos into the header summary text.
            val itms = infos.take(3).joinToString { it.title }
            val reorderable = this.isReorderable
            insertionContext.addItem(specificAppItem, itms, 1,
                    if (reorderable) this.recentSection else this.suggestionsSection, false, selected = reorderable)
        }
    }

    override fun addExtraActions(list: ArrayList<SectionItem>) {
        super.addExtraActions(list)
        val sesameShortcutItem = this.sesameShortcutItem
        if (sesameShortcutItem != null) {
            // Inserted at index 0 after the base headers are added, so the sesame shortcut row
            // always sits first.
            list.add(0, sesameShortcutItem)
        }
    }

    override fun acceptsItem(item: ItemInfo): Boolean {
        val item3 = this.item
        // The section's own item is never offered as a choice for itself.
        if (item == item3) {
            return false
        }
        if (item is LoaderContext) {
            if (ShortcutPolicy.isBlocked(item)) {
                return false
            }
            if (item3.itemType == item.itemType && item3 is AppShortcutItem) {
                val intent = item.usageSettingsIntent
                // A same-type shortcut item with no intent is hidden, as is one whose intent
                // points at this item's own component.
                if (intent == null) {
                    return false
                }
                if (intent == item3.componentInfo.name) {
                    return false
                }
            }
        }
        return true
    }

    override suspend fun suggestedItems(
            original: ArrayList<ItemInfo>
    ): List<ItemInfo> {
        val target = item
        val targetKey = target.itemType.packageName
        val filtered = original
        val targeted = ArrayList<ItemInfo>()
        if (target is AppShortcutItem) {
            for (item in filtered) {
                if (item is AppShortcutItem) {
                    // Shortcut items match when they share any profile bit or the same package as
                    // the target.
                    if ((item.profileMask and target.profileMask) != 0L || item.itemType.packageName == targetKey) {
                        targeted.add(item)
                    }
                }
            }
        } else {
            val s = ArrayList<ItemInfo>()
            for (item in filtered) {
                if (item.itemType.packageName == targetKey) {
                    s.add(item)
                }
            }
            for (item in s) {
                if (item is AppShortcutItem) {
                    // For a non-shortcut target, each matching shortcut item is preceded by its
                    // loaded shortcuts, so both appear in the result.
                    val shortcuts = iconLoader.loadShortcutsForApp(item, true)
                    targeted.addAll(shortcuts)
                }
                targeted.add(item)
            }
        }
        val sorted = targeted.sortedWith(ItemInfo.lookup)
        // Keeps at most the last 12 entries of the sorted list
        val sortedCopy = sorted.takeLast(12)
        // 259200000 ms is 72 hours; up to 5 recent usage items are appended after the 12 sorted
        // entries, giving at most 17.
        val paged = usageRepository.query(259200000L, limit = 5)
        val results = paged.items()
        return sortedCopy + results
    }

    override fun isAttachedToParent(): Boolean {
        if (!super.isAttachedToParent()) {
            return false
        }
        logger.log(item, viewModel.state)
        return true
    }

    override fun onResult(info: ItemInfo, result: Boolean, source: Listener) {
        val specificAppItem = this.specificAppItem
        // A result for the header item is the reorder toggle, not an app selection, so it never
        // reaches the base handler.
        if (info == specificAppItem) {
            val size = displayedItems.size
            for (i in 0 until size) {
                val obj = displayedItems[i]
                // Only the displayed toggle row wrapping the header item is updated in place, with
                // one change at index i, instead of rebuilding the list.
                if (obj is ToggleTutorialItem) {
                    if (obj.item == specificAppItem) {
                        obj.checked = result
                        getScreenManager().adapter.notifyItemRangeChanged(i, 1, 1)
                        break
                    }
                } else {
                    continue
                }
            }
            // Stored before launchUpdate so the rebuild in onSectionsBuilt picks the recent or
            // suggestions section from the new value.
            isReorderable = result
            launchUpdate()
            return
        }
        // Selecting an item while not editable shows the unlock prompt, unless the selection came
        // from selectionState itself.
        if (result && !isEditable && source != selectionGroup) {
            refreshCallback.showFeatureDiscovered()
        } else {
            super.onResult(info, result, source)
        }
    }

    override fun restoreOrder() {
        val item = this.item
        if (item is AppShortcutItem) {
            // Recomputed with the same bit test as in init, so a mismatch means the user toggled
            // reorderability in this session and the listener must persist the change.
            val reorderable = (item.flags and 4096) != 4096
            if (reorderable != this.isReorderable) {
                scope.launch {
                    listener.onChange(this@SpecificAppShortcutsItem)
                }
            }
        }
        // Called after the change check, so the comparison sees this section's toggled value
        // before the base class resets order.
        super.restoreOrder()
    }

    companion object
}

// The Sesame app's screen for an app's Sesame shortcuts (null without the integration)
private fun Navigator2.shortcutIntent(key: AppKey): android.content.Intent? = createAppConfigIntent(key)

// The rows the page shows now (the screen's items, AppModule's field)
internal val SpecificAppShortcutsItem.displayedItems: List<SectionItem>
    get() = (this as AppModule).items

private fun ShortcutPolicy.isBlocked(item: LoaderContext): Boolean = isFolder(item)

// The activity a shortcut opens (its row's class name), compared with the app's own activity
private val LoaderContext.usageSettingsIntent: String?
    get() = record.className

private val PackageKey.name: String
    get() = className

// The app's category bits (browser, music, camera, calls...): apps of one kind share shortcuts
private val AppShortcutItem.profileMask: Long
    get() = extraFlags

// The Sesame shortcuts row is one of the page's advanced actions: built by the page's action row source
// (AppListBase.actionSet) in the advanced section, with the label and icon read from their resources
private fun OptionItems.Companion.createItem(
    resolver: OptionItems,
    labelRes: Int,
    iconRes: Int,
    action: (Any?, Any?, Any?, Any?) -> Unit,
    section: Dimension?,
    accent: Int,
    selected: Boolean,
): SelectableItem = OptionItems.createAction(resolver, labelRes, iconRes, action, section, accent, selected, 10)

private val SpecificAppShortcutsItem.menuHost: OptionItems
    get() = actionSet

private val SpecificAppShortcutsItem.menuStyle: Dimension
    get() = advancedSection

// The apps installed within the window, newest first (Navigator.recentItems, as the search page's
// suggestions read them), from the page's feeds (the screen base's feedRepository)
private val SpecificAppShortcutsItem.usageRepository: Navigator
    get() = feedRepository

private fun Navigator.query(window: Long, limit: Int): List<ItemInfo> = recentItems(window, limit)

// The query gives the items themselves
private fun List<ItemInfo>.items(): List<ItemInfo> = this
