/*
 * Builds a picker list where the user chooses which apps, folders and shortcuts belong to a feed,
 * and saves that choice back to the feed. The constructor passes the shared dependencies to the
 * base controller and builds the section headers and action rows once. loadItems copies the
 * selection and headers on the calling thread, then builds the rows on a background dispatcher in
 * a fixed order: spacer, headers, selection, sort or restore row, suggestions, optional extra
 * group, all candidates, folders, shortcuts, hidden apps, then actions. Toggles arrive in onResult
 * and end in updateSelection, which edits selectedItems and reloads. Drags go through onItemMoved
 * and moveItem, and restoreOrder writes the selection to the feed.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.math.abs
import app.ItemInfo
import app.HomePresenter
import app.di.ToggleTutorialItem as SelectableItemRow
import app.di.CheckableItem as CheckableRow
import app.di.IconItem as ItemRow
import app.di.ListItem as ListSection
// The all-apps source: the launcher's item model (LauncherModel, bound as ModelApi), hidden apps included
import app.di.ModelApi as TaskRunner
// The action rows (ResourceResolver.createAction) and the sort click (the selection sorted, its old
// order kept in cachedItems for the restore row)
import app.di.SelectableTextItem as ActionItem
import app.di.SortAppsAction as SortByUsageClick
// The list's top spacer: a padding row of a fixed height (as the search pages' results header)
import app.di.FixedHeightItem as HeaderSpacer
// The custom items are the shortcut items (LocationSource); folders are shortcuts of type 3 (FolderUtils)
import app.di.LocationSource as CustomItem
import app.di.FolderUtils as ItemKinds
// The text header row that leads a list (title and summary: MusicAppsCategory's headerItems)
import app.di.InfoSettingsItem as PinnedHeader

/**
 * The base receives an int array of feed kinds: state.kind only when variant is 0, plus 9, with
 * duplicates removed by toSet. For example, kind 9 with variant 0 gives [9], and kind 2 with
 * variant 1 also gives [9]. groupByCategory defaults to true for any kind other than 0.
 */
abstract class AppListBase(
        val state: Feed,
        val reorderable: Boolean = true,
        val showHeaders: Boolean = true,
        val sectionMode: Int = 3,
        groupByCategory: Boolean = state.kind != 0,
        val showCounts: Boolean = false,
        dependencies: Dependencies
) : RefreshableController(
        AppModule.Dependencies(dependencies.context, dependencies.preferences, dependencies.adapter,
                dependencies.toolbar, dependencies.fabTint, dependencies.dialogRenderer,
                dependencies.dialogPresenter, dependencies.uiSettings, dependencies.coroutineScope),
        PageType.EDIT_FEED,
        listOfNotNull(if (state.variant == 0) state.kind else null, 9).toSet().toIntArray(),
        groupByCategory
), ResultCallback3 {

    /**
     * When true, loadItems lists the hidden apps under the blacklist section instead of offering
     * the hide-apps action. It has effect only when the hidden store is non-empty and headers are
     * enabled.
     */
    var showHiddenItems: Boolean = false
    // Read as a field by the Java list screens and actions (SortAppsAction, BrowserSection, FavoritesSetupPage)
    @JvmField
    var cachedItems: List<ItemInfo>? = null
    /**
     * Set after each load to the number of candidates (source items that passed acceptsItem), not
     * to the number of rows built.
     */
    var itemCount: Int = 0

    /**
     * The dependencies are kept under the names the list code uses; refreshCallback is used here
     * only to show the feature sheet from onResult.
     */
    val iconLoader: IconCache = dependencies.iconLoader
    val sectionHeaderSource: AppRegistry = dependencies.appRegistry
    val dividerSource: ContextHelperImpl = dependencies.colorPair
    val dropHandler: ControllerBundle = dependencies.locationSource
    val appSource: TaskRunner = dependencies.appState
    @JvmField
    val dialogHost: DialogHost = dependencies.dialogHost
    val usageStats: UsageAnalyticsController = dependencies.clock
    val actionSet: ResourceResolver = dependencies.resourceResolver
    val actionRegistry: ShortcutPinner = dependencies.shortcutPinner

    /** The scope the list's actions run in (LaunchScopeAction launches there): the screen's own. */
    fun state(): CoroutineScope = getScope()
    val refreshCallback: DialogViewModel = dependencies.jobController
    /**
     * True for a FeedSection; there, selecting an item clears the earlier selection, and
     * onItemsChanged keeps at most one item.
     */
    val singleSelection: Boolean = state is FeedSection
    /**
     * The default listener of every row built by addItem; onResult ignores toggles that report a
     * different listener.
     */
    val selectionGroup: Listener = Listener(singleSelection)
    /**
     * The ordered selection: its order is both the order of the selection section and the order
     * restoreOrder stores in the feed, and moveItem reorders it.
     */
    @JvmField
    val selectedItems: ArrayList<ItemInfo> = ArrayList()
    /**
     * Always true here; loadItems reads it through isHeadersEnabled, which subclasses may
     * override.
     */
    val headersEnabled: Boolean = true
    val emptyHeaderItems: List<ListSection> = emptyList()
    val headerIcon: IconDrawable = IconDrawable(context, R.drawable.ic_done_24dp)

    /**
     * Each section pairs an icon with a title: selected rows go under recentSection, loadItems'
     * suggestions under suggestionsSection, hidden apps under blacklistSection, and the loaded
     * shortcuts under shortcutsSection.
     */
    val recentSection: IconSection = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_done_24dp), context.getString(R.string.section_current_selection))
    val suggestionsSection: IconSection = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_suggestion), context.getString(R.string.add_favorites_suggestions_title))
    val advancedSection: IconSection = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_add_24dp), context.getString(R.string.pref_advanced))
    val blacklistSection: IconSection = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_eye_crossed_24dp), context.getString(R.string.category_blacklist))
    val shortcutsSection: IconSection = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_link_diagonal), context.getString(R.string.category_shortcuts))

    /**
     * Added below the selection only when the list is reorderable, more than one item is selected
     * and cachedItems is null. The selection-area rows share the 28, true, 10 arguments, and the
     * advanced rows share 0, false, 74.
     */
    val sortByUsageAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.sort_apps_by_usage,
            R.drawable.ic_swap_vert_black_24dp,
            SortByUsageClick(this),
            recentSection,
            28,
            true,
            10
    )
    /**
     * Takes the sort row's place while cachedItems holds an earlier order, so that order can be
     * put back.
     */
    val restoreOrderAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.restore_order,
            R.drawable.ic_replay_24dp,
            RestoreOrderClick(this),
            recentSection,
            28,
            true,
            10
    )
    /**
     * Offered among the trailing actions only when the shortcut section would show nothing.
     */
    val addShortcutAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.pref_add_shortcut,
            R.drawable.ic_link_diagonal,
            AddShortcutClick(this),
            advancedSection,
            0,
            false,
            74
    )
    /**
     * Placed right after the shortcut rows whenever at least one shortcut is shown.
     */
    val selectMoreShortcutsAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.app_options_select_more_shortcuts,
            R.drawable.ic_expand_more_24dp,
            SelectMoreShortcutsClick(this),
            shortcutsSection,
            28,
            true,
            10
    )
    /**
     * Added to the trailing actions whenever sectionMode is not 1, after the folder rows.
     */
    val createFolderAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.pop_up_folder_create,
            R.drawable.ic_folder_create_24dp,
            CreateFolderClick(this),
            advancedSection,
            0,
            false,
            74
    )
    /**
     * Added when hidden apps exist, headers are enabled and showHiddenItems is false.
     */
    val hideAppsAction: ActionItem = ResourceResolver.createAction(
            actionSet,
            R.string.hide_apps_select,
            R.drawable.ic_eye_crossed_24dp,
            HideAppsClick(this),
            advancedSection,
            0,
            false,
            74
    )

    /**
     * Puts an item into a usage bucket; loadItems asks it only when showCounts is true.
     */
    val selectionHelper: UsageAnalyticsController.UsageBucketer = UsageAnalyticsController.UsageBucketer(usageStats)

    /** A list with every default, as its Java subclasses build it (MusicAppsCategory). */
    constructor(state: Feed, dependencies: Dependencies) : this(state, showCounts = false, dependencies = dependencies)

    /** A list with its own section mode and every other default, as the hide-apps picker (HiddenAppsController, mode 1: no folders) builds it. */
    constructor(state: Feed, sectionMode: Int, dependencies: Dependencies) :
            this(state, true, true, sectionMode, state.kind != 0, false, dependencies)

    /**
     * Throws IllegalStateException for a FeedSection built with reorderable true. Both secondary
     * constructors pass true, so they only fit a state that is not a FeedSection.
     */
    init {
        // A single-selection feed section cannot be reordered
        check(!singleSelection || !reorderable)
    }

    /**
     * Builds a toggle row whose id combines the item and the type, so one item can appear in
     * several sections with distinct ids (selection type 1, all apps type 0, folders and shortcuts
     * type 2, extra group type 4). The default selected flag reads selectedItems at build time.
     */
    fun ItemListBuilder.addItem(
            item: ItemInfo,
            label: String? = null,
            type: Int,
            section: Dimension = item.container,
            checkable: Boolean = false,
            listener: Listener = selectionGroup,
            selected: Boolean = selectedItems.contains(item)
    ) {
        add(SelectableItemRow(context, item, label, IdGenerator.composeId(item, type), section,
                this@AppListBase, listener, selected, checkable))
    }

    /**
     * from and to are row positions in items, while fromIndex and toIndex are positions in
     * selectedItems. Both rows must hold selected items, otherwise nothing moves and false is
     * returned.
     */
    open fun moveItem(from: Int, to: Int, fromRow: ItemRow, toRow: ItemRow): Boolean {
        if (!reorderable) return false
        val list = selectedItems
        val fromItem = fromRow.item
        val fromIndex = list.indexOf(fromItem)
        val toItem = toRow.item
        val toIndex = list.indexOf(toItem)
        // Both lists swap their two entries rather than shifting the ones between them. Moving A
        // from 0 to 3 in [A,B,C,D] gives [D,B,C,A].
        if (list.contains(fromItem) && list.contains(toItem)) {
            Collections.swap(items, from, to)
            Collections.swap(list, fromIndex, toIndex)
            // A one-step move is animated as a single move; a longer jump resubmits the whole row
            // list.
            if (abs(from - to) <= 1) {
                getScreenManager().adapter.notifyItemMoved(from, to)
            } else {
                getScreenManager().updateItems(items, false)
            }
            // A manual move drops the order saved by sort-by-usage and reloads, so the restore row
            // goes back to the sort row.
            if (cachedItems != null) {
                cachedItems = null
                launchUpdate()
            }
            return true
        }
        return false
    }

    /**
     * Hook for one more group: candidates go in, and the result pairs items with a section.
     * loadItems shows the returned items that pass acceptsItem and are neither selected nor
     * already listed unselected, with type 4.
     */
    open fun extraGroup(items: List<ItemInfo>): Pair<List<ItemInfo>, Dimension>? = null

    /**
     * Custom items may need work before the selection changes; every other item goes straight to
     * updateSelection.
     */
    override fun onResult(item: ItemInfo, added: Boolean, listener: Listener) {
        // Only rows built with this screen's own selectionGroup are handled here.
        if (listener != selectionGroup) return
        if (item is CustomItem) {
            // Adding a folder: mode 1 fails require with IllegalArgumentException. In mode 2, when
            // the registry check fails, the feature sheet is shown and the selection stays as it
            // was.
            if (added && ItemKinds.isFolder(item)) {
                val mode = sectionMode
                require(mode != 1)
                if (mode == 2 && !sectionHeaderSource.isAvailable()) {
                    refreshCallback.requestAccess()
                    return
                }
            }

            // A custom item whose 0x200 flag bit is clear is handed to EnableOnResult in a
            // coroutine; returning here means this call does not touch the selection.
            if (added && item.enabledState == 0) {
                getScope().launch(block = EnableOnResult(this, item, listener))
                return
            }
            // Removing any custom item goes through DisableOnResult in a coroutine instead of the
            // direct update below.
            if (!added) {
                getScope().launch(block = DisableOnResult(this, item, listener))
                return
            }
        }
        // Reached for non-custom items, and for custom items that are added with the flag bit set
        // and are not a blocked folder.
        updateSelection(item, added, listener)
    }

    /**
     * The toolbar state comes from headerInfo, which subclasses can extend.
     */
    override fun getToolbarState(): ToolbarState = headerInfo()

    /** What FavoritesSetupPage hands its end to (getPageHost().reload()): the page itself, whose done step follows. */
    fun getPageHost(): AppListBase = this

    /** The done step, as the done button takes it (saveAndClose): the selection is stored in the feed and the screen goes back. */
    fun reload() = saveAndClose()

    /** The toolbar's hint above the list: how many apps are selected (a page may say more, FavoritesSetupPage). */
    open fun headerInfo(): ToolbarState {
        // With 3 selected, the plural string for 3 is used. The count argument is 1 when the first
        // header row is a PinnedHeader, otherwise null.
        val n = selectedItems.size
        val hint = context.resources.getQuantityString(R.plurals.select_apps, n, n)
        val count = if (headerItems().firstOrNull() is PinnedHeader) 1 else null
        return ToolbarState(hint, false, count, false, 10)
    }

    /**
     * Chooses the loading source (hidden store's full list vs. model items) and gates the
     * hidden-apps section.
     */
    open fun isHeadersEnabled(): Boolean {
        return headersEnabled
    }

    /**
     * Changes to this screen's own feed are merged into the selection unless the screen is closed
     * or the change is a reset. Changes to any other feed go to the base.
     */
    override fun onItemsChanged(state: Feed, added: List<ItemInfo>,
                                removed: List<ItemInfo>, changed: Collection<ItemInfo>,
                                addedCache: Collection<ItemInfo>, reset: Boolean) {
        if (state == this.state) {
            if (closed || reset) return
            // Single selection keeps only the first changed item, and an empty change clears it. A
            // multi-selection adds the changed items and drops those in addedCache.
            if (state is FeedSection) {
                selectedItems.clear()
                if (changed.isNotEmpty()) selectedItems.add(changed.first())
            } else {
                if (changed.isNotEmpty()) selectedItems.addAll(changed)
                if (addedCache.isNotEmpty()) selectedItems.removeAll(addedCache)
            }
            launchUpdate()
        } else {
            super.onItemsChanged(state, added, removed, changed, addedCache, reset)
        }
    }

    /**
     * The selection, headers, hidden store and feed items are copied before switching to
     * Dispatchers.Default. The row building then works on these copies instead of the mutable
     * list.
     */
    final override suspend fun loadItems(): LoadResult {
        val selected = ArrayList(selectedItems)
        val headers = ArrayList(headerItems())
        val hiddenStore = itemSource.hiddenStore()
        val feedItems = state.items
        val result = withContext(Dispatchers.Default) {
            // With headers enabled, the source is the blacklist repository's sorted apps;
            // otherwise it is the model's sorted items.
            val source: Iterable<ItemInfo> = if (isHeadersEnabled()) hiddenStore.allItems() else appSource.items()
            val candidates = ArrayList<ItemInfo>()
            for (item in source) {
                if (acceptsItem(item)) candidates.add(item)
            }
            val suggestions = suggestedItems(candidates)
            // The set removes duplicates between the suggestions and the feed's stored items, with
            // the suggestions kept first. The entries not yet selected become the suggestion rows.
            val merged = suggestions.toMutableSet()
            merged.addAll(feedItems)
            val accepted = ArrayList<ItemInfo>()
            for (item in merged) {
                if (acceptsItem(item)) accepted.add(item)
            }
            val notSelected = ArrayList<ItemInfo>()
            for (item in accepted) {
                if (!selected.contains(item)) notSelected.add(item)
            }
            // The capacity is only a size hint: the unselected items plus the candidates plus the
            // spacer and one more row.
            val builder = ItemListBuilder(notSelected.size + candidates.size + 2)
            builder.add(HeaderSpacer(dimensions.headerHeight()))
            for (header in headers) {
                builder.add(header)
            }
            addBeforeSelection(builder)
            // Selected rows are checkable only when the list is reorderable. A bucket of 0 or 1
            // labels the row rarely used, while a null bucket counts as Int.MAX_VALUE and gets no
            // label.
            for (item in selected) {
                var rarelyUsed = false
                if (showCounts) {
                    val rank = selectionHelper.usageRank(item)
                    if ((rank ?: Int.MAX_VALUE) <= 1) rarelyUsed = true
                }
                builder.addItem(item, if (rarelyUsed) context.getString(R.string.rarely_used) else null, 1,
                        recentSection, reorderable)
            }
            // Exactly one of sort or restore follows a selection of two or more, depending on
            // whether an earlier order is kept.
            if (reorderable && selected.size > 1) {
                if (cachedItems == null) {
                    builder.add(sortByUsageAction)
                } else {
                    builder.add(restoreOrderAction)
                }
            }
            addAfterSelection(builder)
            // A bucket of 4 or more labels the row often used. A null bucket counts as
            // Int.MIN_VALUE, so it never gets the label.
            for (item in notSelected) {
                val oftenUsed = if (showCounts) {
                    val rank = selectionHelper.usageRank(item)
                    (rank ?: Int.MIN_VALUE) >= 4
                } else {
                    false
                }
                builder.addItem(item, if (oftenUsed) context.getString(R.string.often_used) else null, 1,
                        suggestionsSection)
            }
            val extra = extraGroup(candidates)
            if (extra != null) {
                val groupItems = ArrayList<ItemInfo>()
                for (item in extra.first) {
                    if (acceptsItem(item) && !notSelected.contains(item) && !selected.contains(item)) {
                        groupItems.add(item)
                    }
                }
                val groupSection = extra.second
                for (item in groupItems) {
                    builder.addItem(item, type = 4, section = groupSection)
                }
            }
            // Every candidate except folders is listed again under its own container with type 0,
            // so a selected app also shows up here.
            for (item in candidates) {
                if (item is CustomItem && ItemKinds.isFolder(item)) continue
                builder.addItem(item, type = 0)
            }
            val actions = ArrayList<ListSection>()
            val store = itemSource
            // Folders come from the folder feed first, then from the candidates. The LinkedHashSet
            // keeps each folder once, in that first-seen order.
            if (sectionMode != 1) {
                val folders = LinkedHashSet<ItemInfo>()
                for (item in store.folderStore().items()) {
                    if (item is CustomItem && ItemKinds.isFolder(item) && acceptsItem(item)) folders.add(item)
                }
                for (item in candidates) {
                    if (item is CustomItem && ItemKinds.isFolder(item) && acceptsItem(item)) folders.add(item)
                }
                val folderSection = dividerSource.section
                for (item in folders) {
                    builder.addItem(item, type = 2, section = folderSection)
                }
                actions.add(createFolderAction)
            }
            // For each accepted item in lookup order, an AppShortcutItem contributes up to 3
            // loaded shortcuts and a non-folder custom item contributes itself. After removing
            // duplicates and filtering, at most 8 are shown.
            if (showHeaders) {
                val shortcuts = ArrayList<ItemInfo>()
                for (item in accepted.sortedWith(ItemInfo.lookup)) {
                    if (item is AppShortcutItem) {
                        shortcuts.addAll(iconLoader.loadShortcutsForApp(item, skipCache = true).take(3))
                        continue
                    }
                    if (item is CustomItem && !ItemKinds.isFolder(item)) {
                        shortcuts.add(item)
                    }
                }
                val unique = shortcuts.toMutableSet()
                val acceptedShortcuts = ArrayList<ItemInfo>()
                for (item in unique) {
                    if (acceptsItem(item)) acceptedShortcuts.add(item)
                }
                val shown = acceptedShortcuts.take(8)
                if (shown.isNotEmpty()) {
                    for (item in shown) {
                        builder.addItem(item, type = 2, section = shortcutsSection)
                    }
                    builder.add(selectMoreShortcutsAction)
                } else {
                    actions.add(addShortcutAction)
                }
            }
            // Hidden apps are listed or offered only when headers are enabled, and the toggle
            // picks rows or the hide action.
            val hidden = store.hiddenStore().items()
            if (hidden.isNotEmpty() && isHeadersEnabled()) {
                if (showHiddenItems) {
                    val visible = ArrayList<ItemInfo>()
                    for (item in hidden) {
                        if (acceptsItem(item)) visible.add(item)
                    }
                    for (item in visible) {
                        builder.addItem(item, type = 0, section = blacklistSection)
                    }
                } else {
                    actions.add(hideAppsAction)
                }
            }
            // The subclass may add actions before all actions are appended at the very end of the
            // list.
            addExtraActions(actions)
            for (action in actions) {
                builder.add(action)
            }
            // The builder goes back together with the candidate count, and the count becomes
            // itemCount once back on the caller's context.
            Pair(builder, candidates.size)
        }
        val builder = result.first
        itemCount = result.second
        return LoadResult(builder.items, builder.build())
    }

    /**
     * Favourites come first, then candidates whose package is in the fixed set, each item kept
     * once. The final sort by ItemInfo.lookup gives favourites no place of their own in the order.
     */
    open suspend fun suggestedItems(apps: ArrayList<ItemInfo>): List<ItemInfo> {
        val set = LinkedHashSet<ItemInfo>()
        set.addAll(itemSource.favoriteStore().items())
        // Apps that are offered as suggestions when they are installed
        val popular = setOf("com.oneplus.mms", "notion.id",
                "com.facebook.katana", "com.google.android.dialer", "com.opera.gx", "com.vivaldi.browser",
                "com.oneplus.note", "com.google.android.gm", "com.brave.browser", "com.janedoe.reddit",
                "com.readdle.spark", "io.homeassistant.companion.android", "com.android.chrome",
                "com.google.android.apps.messaging", "com.spotify.music", "com.microsoft.emmx",
                "com.google.android.calendar", "com.Slack", "ml.patdoe.infinityforreddit",
                "com.oneplus.gallery", "org.mozilla.fenix", "com.google.android.keep", "au.com.shiftyjelly.pocketcasts",
                "com.microsoft.office.officehubrow", "com.discord", "com.hmdglobal.app.camera", "com.kimdoe.share",
                "com.microsoft.todos", "ch.protonmail.android", "com.netease.cloudmusic", "org.thoughtcrime.securesms",
                "org.telegram.messenger", "com.whatsapp", "com.eg.android.AlipayGphone", "com.google.android.apps.maps",
                "com.sh.smart.caller", "com.x8bit.bitwarden", "com.youneedabudget.evergreen.app",
                "com.google.android.apps.dynamite", "com.johndoe.reddit_sync.pro", "com.motorola.camera2",
                "com.microsoft.android.smsorganizer", "com.hmdglobal.camera2", "com.google.android.calculator",
                "com.sec.android.gallery3d", "org.mozilla.firefox", "com.todoist", "com.google.android.apps.tasks",
                "com.ticktick.task", "eu.faircode.email", "com.google.android.apps.youtube.music", "com.clubwalrus",
                "rk.android.app.shortcutmaker", "ninja.sesame.app.edge", "com.google.android.youtube", "im.vector.app",
                "com.google.android.deskclock", "com.oneplus.gamespace", "com.google.android.contacts",
                "com.microsoft.office.outlook", "com.reddit.frontpage", "com.sec.android.app.myfiles",
                "com.ulsoft.tusk", "com.miui.calculator", "com.twitter.android", "com.sec.android.app.popupcalculator",
                "co.mangotechnologies.clickup", "tv.plex.labs.plexamp", "com.robdoe.reflog", "com.opera.touch",
                "com.innologica.inoreader", "com.oneplus.filemanager", "com.philips.lighting.hue2",
                "com.instagram.android", "com.authy.authy", "o.o.joey", "com.motorola.camera3", "com.standardnotes",
                "com.johndoe.reddit_sync", "org.chrisdoe.uhabits", "com.google.android.apps.podcasts",
                "com.fastmail.app", "com.pingapp.app", "net.alexdoe.joplin", "com.kiwibrowser.browser", "com.ichi2.anki",
                "org.mozilla.focus", "com.google.android.apps.photos", "com.samdoe.music",
                "com.habitrpg.android.habitica", "reddit.news", "free.reddit.news",
                "com.google.android.googlequicksearchbox", "com.netflix.mediaclient", "com.tencent.mobileqq",
                "com.google.android.apps.chromecast.app", "pl.solidexplorer2", "com.ninefolders.hd3", "com.trello",
                "com.textra")
        val installed = ArrayList<ItemInfo>()
        for (item in apps) {
            if (popular.contains(item.appKey.packageName)) installed.add(item)
        }
        set.addAll(installed)
        val sorted = ArrayList(set)
        sorted.sortWith(ItemInfo.lookup)
        return sorted.toList()
    }

    /**
     * The filter applied at every stage (candidates, suggestions, extras, folders, shortcuts,
     * hidden); by default everything passes.
     */
    open fun acceptsItem(item: ItemInfo): Boolean {
        return true
    }

    /**
     * Hook for rows between the headers and the selection.
     */
    open fun addBeforeSelection(builder: ItemListBuilder) {}

    /**
     * The button saves the selection to the feed and leaves the screen.
     */
    override fun onFabClick(button: FloatingActionButton?) {
        saveAndClose()
    }

    /**
     * Discards unsaved choices: the selection becomes the feed's stored items again.
     */
    override fun onReset() {
        super.onReset()
        selectedItems.clear()
        selectedItems.addAll(state.items)
    }

    final override fun getDrawable(): Drawable {
        return headerIcon
    }

    /**
     * closed is set first so that late onItemsChanged and onDataChanged calls return early.
     * restoreOrder then stores the selection.
     */
    final override fun onDestroy() {
        closed = true
        restoreOrder()
        super.onDestroy()
    }

    /**
     * The header rows loadItems places after the spacer; headerInfo also checks their first entry.
     */
    open fun headerItems(): List<ListSection> {
        return getSections()
    }

    /** The rows above the list (a page's text header: FavoritesSetupPage, HiddenAppsController); none by default. */
    open fun getSections(): List<ListSection> = emptyHeaderItems

    /**
     * Whether the list is loaded again when the page resumes (RefreshableController.isEnabled); a page that
     * must keep what the user picked so far says no (FavoritesSetupPage during the first start).
     */
    open fun isRefreshEnabled(): Boolean = super.isEnabled()

    /**
     * Whether the list reloads on resume is left to isRefreshEnabled, so a page can turn it off.
     */
    override fun isEnabled(): Boolean = isRefreshEnabled()

    /**
     * Rows that are not item rows, such as headers and actions, cannot be dragged or dropped on.
     */
    final override fun onItemMoved(src: Int, target: Int): Boolean {
        val fromRow = items[src] as? ItemRow ?: return false
        val toRow = items[target] as? ItemRow ?: return false
        return moveItem(src, target, fromRow, toRow)
    }

    /**
     * Two lists are equal when the base considers them equal and they edit the same feed; hashCode
     * combines the same two parts.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppListBase) return false
        if (!super.equals(other)) return false
        if (state != other.state) return false
        return true
    }

    /**
     * Every row of this item from this listener is toggled in place with payload 1, because one
     * item may appear in several sections.
     */
    fun updateSelection(item: ItemInfo, selected: Boolean, listener: Listener) {
        val sections = this.items
        val size = sections.size
        for (i in 0 until size) {
            val section = sections[i]
            if (section is CheckableRow) {
                if (section.item == item && section.step == listener) {
                    section.toggle()
                    val adapter = getScreenManager().adapter
                    adapter.notifyItemChanged(i, 1)
                }
            }
        }
        // Any change to the selection drops the order kept by sort-by-usage.
        cachedItems = null
        // Single selection replaces the previous choice. A reload is scheduled only when the
        // selection actually changed.
        if (selected) {
            if (singleSelection) selectedItems.clear()
            if (!selectedItems.contains(item)) {
                selectedItems.add(item)
                launchUpdate()
            }
        } else if (selectedItems.remove(item)) {
            launchUpdate()
        }
    }

    /**
     * Consistent with equals: the base hash times 31 plus the feed's hash.
     */
    final override fun hashCode(): Int {
        val result = super.hashCode() * 31
        return state.hashCode() + result
    }

    /**
     * Hook for rows between the sort or restore row and the suggestions.
     */
    open fun addAfterSelection(builder: ItemListBuilder) {}

    /**
     * Hook to add trailing action rows; they come after the built-in ones.
     */
    open fun addExtraActions(actions: ArrayList<ListSection>) {}

    /**
     * Updated items replace equal entries in place, so new data is used while the order is kept.
     * Removed items leave the selection, and the list always reloads unless the screen is closed.
     */
    final override fun onDataChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) {
        if (closed) return
        val hasUpdates = updated.isNotEmpty()
        val list = selectedItems
        if (hasUpdates) {
            val size = list.size
            for (i in 0 until size) {
                val current = list[i]
                val replacement = updated.firstOrNull { it == current }
                if (replacement != null) {
                    list[i] = replacement
                }
            }
        }
        if (removed.isNotEmpty()) list.removeAll(removed)
        launchUpdate()
    }

    /**
     * Marks the screen closed and stores the selection in the feed, with allowNoChange passed as
     * false. It runs from onDestroy and from the done button.
     */
    open fun restoreOrder() {
        closed = true
        state.saveItems(selectedItems, false)
    }

    companion object

    /**
     * The first nine values are passed on to the base controller's dependencies; the rest are kept
     * by this class.
     */
    class Dependencies(
            val context: Context,
            val preferences: SharedPreferences,
            val adapter: Lazy<HomePresenter>,
            val toolbar: Lazy<OnboardingState>,
            val fabTint: AuthProvider,
            val dialogRenderer: Navigator,
            val dialogPresenter: DialogPresenter,
            val uiSettings: ColorTransform,
            val iconLoader: IconCache,
            val appRegistry: AppRegistry,
            val colorPair: ContextHelperImpl,
            val locationSource: ControllerBundle,
            val appState: TaskRunner,
            val dialogHost: DialogHost,
            val clock: UsageAnalyticsController,
            val resourceResolver: ResourceResolver,
            val shortcutPinner: ShortcutPinner,
            val jobController: DialogViewModel,
            val coroutineScope: CoroutineScope
    )

}

// An item's app (ItemInfo.itemType, its AppKey: package and user)
private val ItemInfo.appKey: AppKey
    get() = itemType

// The screen's feeds (the screen base's feed repository, Navigator): the hidden apps (the
// Blacklist feed, AppListRepository), whose sorted app list leaves them out, and the favourites
private val AppListBase.itemSource: Navigator
    get() = feedRepository

/**
 * Within this file, the blacklist repository is what loadItems lists as its source when headers
 * are enabled, and what it checks for hidden apps.
 */
private fun Navigator.hiddenStore(): AppListRepository = blacklist()

/**
 * The repository's sortedApps list, which loadItems uses as the candidate source when headers are
 * enabled.
 */
private fun AppListRepository.allItems(): List<ItemInfo> = sortedApps

/**
 * The favourites feed, whose items lead the suggestions.
 */
private fun Navigator.favoriteStore(): Feed = favorites()

// Every app of the model in its sorted order, the hidden ones included (the list without its headers)
private fun TaskRunner.items(): List<ItemInfo> = getSortedItems()

// The folders placed in all apps: the static kind-3 feed (Navigator.getPopularFeed), which a folder
// created for all apps joins (DialogViewModel.resolveFolderTarget)
private fun Navigator.folderStore(): Feed = getPopularFeed()

// The folders' section: a folder icon and the "Folders" title, from the application context
private val ContextHelperImpl.section: Dimension
    get() = IconSection(ContextCompat.getDrawable(context, R.drawable.ic_folder_24dp), context.getString(R.string.category_folders))

// A feed's items
@Suppress("UNCHECKED_CAST")
private fun Feed.items(): List<ItemInfo> = items as List<ItemInfo>

// The selection is stored as the feed's items (Feed.setItems)
private fun Feed.saveItems(items: List<ItemInfo>, allowNoChange: Boolean) = setItems(items, allowNoChange)

// The done button: the selection is saved to the feed (restoreOrder) and the screen goes back to
// its parent (AppModule.isAttachedToParent applies the parent screen, or the home screen)
private fun AppListBase.saveAndClose() {
    // The selection is saved before leaving, so the parent sees the stored feed.
    restoreOrder()
    isAttachedToParent()
}

// The window dimensions manager the screen base holds (ColorPalette2, as ContextFactory2 passes it):
// the header spacer leaves room for the toolbar (its height and padding)
private val AppListBase.dimensions: ColorPalette2
    get() = dimensionsManager as ColorPalette2

/**
 * The spacer's height is the toolbar space, so the first real row starts below the toolbar.
 */
private fun ColorPalette2.headerHeight(): Int = toolbarSpace

// A shortcut the launcher keeps (flag 0x200, LocationSource.isPersistable); 0 for one it does not
// hold yet, which only the default home app may pin
private val CustomItem.enabledState: Int
    get() = record.flags and 0x200

// Adding a folder where folders are a Pro feature (section mode 2): the Pro state
// (AppRegistry.isFontSelected) and, without it, the Pro feature sheet (DialogViewModel.showFeatureDiscovered)
private fun AppRegistry.isAvailable(): Boolean = isFontSelected()

/**
 * Opens the feature sheet instead of adding the folder.
 */
private fun DialogViewModel.requestAccess() = showFeatureDiscovered()

// An app's usage bucket (0 rarely used ... 4 often used; null without enough usage data),
// UsageAnalyticsController.UsageBucketer.bucketOf
private fun UsageAnalyticsController.UsageBucketer.usageRank(item: ItemInfo): Int? = bucketOf(item)
