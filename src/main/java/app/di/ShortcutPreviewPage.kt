package app.di

import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
// A screen page that loads its items, over the app list it was opened from (its parent)
import app.di.AppModule.Dependencies as AppModuleComponent
import app.di.RefreshableController as BaseIconPage
import app.ItemInfo as AppItem
// The app list's shortcut services (its drop handler, ControllerBundle): the shortcut store and the presenter
import app.di.ShortcutStore as WorkProfileAppManager
import app.di.Presenter as ItemSource
// The leading full-span spacer (room for the toolbar) and the title-and-description row
import app.di.FixedHeightItem as SpacerItem
import app.di.InfoSettingsItem as Dimension

class ShortcutPreviewPage(
    // not the screen base's own scope (getScope), which ends when the page leaves
    @get:JvmName("getPageScope")
    val scope: CoroutineScope,
    appList: AppListBase,
    component: AppModuleComponent,
    cacheStore: CacheStore4,
    val appInfo: IconCache,
    val workProfileAppManager: WorkProfileAppManager,
    val hapticFeedback: HapticFeedback2,
    val itemSource: ItemSource
) : BaseIconPage(component, PageType.SHORTCUT_PREVIEW, parent = appList) {
    companion object {
    }

    data class ShortcutGroup(
        val packageUser: AppKey,
        val trueAppItemInfo: AppItem,
        val shortcutList: List<AppItem>
    )

    var packageUser: AppKey? = null
    val openSettings = false
    val iconCache = cacheStore.getIconCache()
    val previewItem = ToolbarState(
        context.getText(R.string.pref_add_shortcut),
        false, 1, false, 10
    )
    /**
     * Starts empty, so a load before groups are assigned shows only the spacer and header rows.
     */
    var shortcutGroups: List<ShortcutGroupItem> = listOf()

    // ShortcutPreviewLoader's names for the page's state (the page is its presenter)
    var previews: List<ShortcutGroupItem> by this::shortcutGroups
    var selectedKey: AppKey? by this::packageUser
    val bindingRepo: AppListBase get() = parent as AppListBase
    val itemLookup: WorkProfileAppManager get() = workProfileAppManager

    /** The groups changed (loaded, or one opened or closed): the list is built again. */
    fun notifyChanged() = launchUpdate()

    /** The page joins its list, then loads the apps' shortcut groups. */
    override fun onEnter() {
        super.onEnter()
        getScope().launch { ShortcutPreviewLoader(this@ShortcutPreviewPage).load() }
    }

    override fun getToolbarState(): ToolbarState? {
        return previewItem
    }

    override suspend fun loadItems(): LoadResult {
        // The section is built on the Default dispatcher, off the caller's thread, and only its
        // items and result are handed back.
        val section = withContext(Dispatchers.Default) {
            ScrollbarSection(null).also {
                val spanSize = (dimensionsManager as ColorPalette2).toolbarSpace
                // A spacer the full span wide leads the list, before the title and description
                // row.
                it.addItem(SpacerItem(spanSize))
                it.addItem(
                    Dimension(
                        context,
                        R.string.pref_add_shortcut,
                        R.string.pref_add_shortcut_description, null, 24
                    )
                )
                // Every group header is always added; previews follow only the group whose
                // packageUser matches, so a null packageUser expands none.
                for (shortcutGroup in shortcutGroups) {
                    it.addItem(shortcutGroup)
                    // Only the expanded package shows its shortcut previews
                    if (shortcutGroup.packageUser == packageUser) {
                        for (shortcutItem in shortcutGroup.shortcuts) {
                            it.addItem(
                                ShortcutPreviewItem(
                                    shortcutItem,
                                    shortcutGroup.appEntry,
                                    PreviewClickFunction(this@ShortcutPreviewPage)
                                )
                            )
                        }
                    }
                }
            }
        }
        return LoadResult(section.items, section.getResult())
    }

    /**
     * It always returns true, so the click counts as consumed on both branches.
     */
    override fun isAttachedToParent(): Boolean {
        if (openSettings) {
            SettingsActivity.launch(context, null)
        } else {
            super.isAttachedToParent()
        }

        return true
    }

    /**
     * The three sets are ignored; any package change triggers a full update and reload.
     */
    override fun onDataChanged(set1: Set<AppItem>, set2: Set<AppItem>, set3: Set<AppItem>) {
        launchUpdate()
        // loadItems is launched on the feed scope without awaiting it, so this returns before the
        // reload finishes.
        scope.launch { loadItems() }
    }

    override fun refreshAll() {
        super.refreshAll()
        scope.launch { loadItems() }
    }
}
