/*
 * Watches settings, wallpaper, dark-mode, theme, clock-tick, page-load and app-change events, and
 * decides when the launcher's icons must be rebuilt. Every rebuild goes through refreshIcons,
 * which clears the host's icon cache, invalidates the icon-pack preference cache, then
 * reinitializes all icons through the loader. The init block registers the controller with the
 * navigator, the app registry, the page loader, the cache host and the clock. Some handlers also
 * clear the selected icon pack when its marker value no longer fits the current state.
 */
package app.di

import android.content.SharedPreferences
import app.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemedIconsController(
    val host: CacheStore4,
    val iconPackPref: CoroutineScopeHolder,
    clock: TickScheduler,
    val iconLoader: ShortcutRepository,
    val prefs: SharedPreferences,
    val settings: SettingsReader,
    val packStatus: AppRegistry,
    val themeSource: ServiceComponents,
    val iconRepository: LoaderHolder,
    val scope: CoroutineScope,
    pageLoader: PageLoader,
    navigator: Navigator
) : BaseModel(IntArray(0), false), AppRegistry.SettingsChangeListener,
    PageLoader.LauncherPage, CacheStore4.Callback, TickScheduler.TickListener, FeedChangeSource {
    /**
     * When "~dots~" is selected while packStatus is inactive, this waits 10 seconds and checks
     * both conditions again before clearing the pack. A state that recovers within the delay
     * therefore keeps its pack. Each call launches its own coroutine.
     */
    fun scheduleRefresh() {
        if (iconPackPref.getIconPackPackage() == "~dots~" && !packStatus.isActive) {
            scope.launch {
                delay(10000L)

                if (iconPackPref.getIconPackPackage() == "~dots~" && !packStatus.isActive) {
                    iconPackPref.setIconPack(null)
                    refreshIcons()
                }
            }
        }
    }

    init {
        navigator.registerModule(this)
        packStatus.addListener(this, true)
        pageLoader.observers.addItem(this)
        scheduleRefresh()
        host.setListener(this)
        clock.tickSource.addItem(this)
        // A stored "~nld~" selection is cleared at construction, and icons are rebuilt at once.
        if (iconPackPref.getIconPackPackage() == "~nld~") {
            iconPackPref.setIconPack(null)
            refreshIcons()
        }
    }

    /**
     * Feed changes need no action here; the body is empty.
     */
    override fun onItemsChanged(
        feed: Feed,
        before: List<ItemInfo?>?,
        after: MutableList<out ItemInfo>?,
        added: MutableCollection<out ItemInfo>?,
        removed: MutableCollection<out ItemInfo>?,
        flag: Boolean
    ) {
    }

    /**
     * Every tick re-runs the delayed "~dots~" check.
     */
    override fun onTick(mode: TickScheduler.TickMode, epochMs: Long) {
        scheduleRefresh()
    }

    override fun onWallpaperChanged() {
        // A list stored in settings replaces these defaults; the defaults apply only when the
        // lookup returns null.
        val packs = settings.getStringList("wallpaper_dependent_icon_packs", null) ?: listOf(
            "com.iconartist.pix.material.you.iconpack",
            "com.iconartist.pix.material.you.dark",
            "iconpack.onsurface.monet",
            "iconpack.onsurface.monet.light",
            "iconpack.onsurface.monet.dark",
            "iconcrafter.lavien.foryou",
            "iconcrafter.lavien.foryou.outline",
            "com.packsmith.myd",
            "~nld~"
        )
        // && binds tighter than ||, so the color preference matters only for "~dots~". Any listed
        // pack refreshes, while "~dots~" refreshes only when the int is 1. An unset key reads as
        // 0.
        if (
            packs.contains(this.iconPackPref.getIconPackPackage()) ||
            iconPackPref.getIconPackPackage() == "~dots~" &&
            prefs.getInt("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR", 0) == 1
        ) {
            refreshIcons()
        }
    }

    override fun onDarkModeChanged() {
        val dark = settings.getStringList("dark_mode_dependent_icon_packs", null) ?: listOf(
            "com.iconartist.pixminimal.iconpack",
            "com.iconartist.pix.material.you.dark",
            "com.iconartist.pix.material.mono",
            "iconpack.onsurface.monet",
            "com.packsmith.myd",
            "com.packsmith.myld",
            "~nld~"
        )
        if (dark.contains(this.iconPackPref.getIconPackPackage())) {
            refreshIcons()
        }
    }

    override fun notifyChanged() {
        refreshIcons()
    }

    override fun onItemsChanged(
        added: Set<ItemInfo>,
        changed: Set<ItemInfo>,
        removed: Set<ItemInfo>
    ) {
        val packName = this.iconPackPref.getIconPackPackage()
        // Only the first changed shortcut from the active pack's package is examined, because of
        // the break. Icons rebuild only if that shortcut is newer: with a stored version of 100,
        // an update at 150 stores 150 and refreshes, while an update at 90 does nothing.
        for (update in changed) {
            if (update !is AppShortcutItem) continue
            if (update.itemType.packageName == packName) {
                val packVersion = this.iconPackPref.getIconPackVersion()
                val updateVersion = update.lastUpdateTime
                if (updateVersion > packVersion) {
                    iconPackPref.setIconPackVersion(updateVersion)
                    refreshIcons()
                }
                break
            }
        }
        if (removed.isNotEmpty()) {
            val reloadQueue = ArrayList<String?>(1)
            for (removedItem in removed) {
                if (removedItem is AppShortcutItem) {
                    if (removedItem.itemType.packageName == packName) {
                        // Removing the selected pack's package resets the selection. The refresh
                        // runs once for each matching removed item.
                        iconPackPref.setIconPack(null)
                        refreshIcons()
                    }
                    // items carrying flag 0x20000 get their packs reloaded
                    if (removedItem.extraFlags and 0x20000L == 0x20000L) {
                        reloadQueue.add(removedItem.itemType.packageName)
                    }
                }
            }
            // All collected packages are reset together in one coroutine, off the calling thread.
            if (reloadQueue.isNotEmpty()) {
                scope.launch { this@ThemedIconsController.iconRepository.resetCustomIcons(reloadQueue) }
            }
        }
    }

    override fun onThemeChanged() {
        refreshIcons()
    }

    fun refreshIcons() {
        host.clearIconCache()
        iconPackPref.invalidateCache()
        val type = DatabaseReinitializer.ReinitializationType.ALL_ICONS
        iconLoader.reinitialize(type)
    }

    override fun onComplete(outcome: Outcome) {
        // A completed page load rebuilds icons only while "~nld~" is selected.
        if (this.iconPackPref.getIconPackPackage() in listOf("~nld~")) {
            refreshIcons()
        }
    }
}
