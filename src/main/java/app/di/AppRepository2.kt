package app.di

import android.content.SharedPreferences
import app.ItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
// The whole lookup of one item (its components, its package, label and categories, its title)
import app.di.launchTargetCoroutine as applyComponentNames

/**
 * Looks up icon assistant requests for launcher items while the icon assistant is enabled.
 */
class AppRepository2(
    val scope: CoroutineScopeHolder,
    val dispatchers: AppDispatchers,
    val settings: AppRegistry,
    val preferences: SharedPreferences,
    val hooks: AssistantHooks
) : AppRegistry.SettingsChangeListener, SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {

    /** The home's item model, looked up when first needed (its definition is far down the graph). */
    private val model: ModelApi by inject()

    /**
     * Cached so callers avoid a preference read; it must be refreshed by both listeners, since
     * either the preference or settings support can flip it.
     */
    var assistantEnabled: Boolean = isAssistantEnabled()

    init {
        // Registration happens after the initial value is computed, so a change arriving now
        // recomputes rather than being lost.
        settings.addListener(this, false)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onComplete(change: Outcome) {
        assistantEnabled = isAssistantEnabled()
    }

    fun isAssistantEnabled(): Boolean {
        val gameEnabled = preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false)
        if (!gameEnabled) return false
        return settings.isFontSelected()
    }

    /**
     * Only the assistant-enabled key is watched; changing the auto-apply key needs no refresh
     * because collectItems reads it fresh on each call.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == "dralalio.launcher.key.ICON_ASSISTANT_ENABLED") {
            assistantEnabled = isAssistantEnabled()
        }
    }

    /**
     * apply() persists asynchronously; the IO dispatcher covers the edit itself.
     */
    suspend fun setAutoApplyEnabled(enabled: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", enabled).apply()
    }

    /**
     * Loads all icon requests when the assistant and its auto-apply option are enabled.
     */
    suspend fun collectItems(): Collection<ActivityIconRequest> {
        if (!assistantEnabled) return emptyList()
        if (!preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)) return emptyList()
        val iconPack = scope.loadIconPackInfo() ?: return emptyList()
        return FavoritesManager(iconPack, hooks.store, hooks.host, hooks.context, hooks.folders).reloadItems()
    }

    /**
     * Icon requests for a single item using the given icon pack, if the assistant is enabled.
     */
    suspend fun observeChanges(item: ItemInfo, iconPack: IconPackInfo): Collection<ActivityIconRequest> {
        // The flag is written on listener callbacks, so it is read on the main dispatcher before
        // the lookup moves to IO; a disabled assistant gives an empty result without building a
        // FavoritesManager.
        if (!withContext(Dispatchers.Main) { assistantEnabled }) return emptyList()
        return withContext(Dispatchers.IO) {
            FavoritesManager(iconPack, hooks.store, hooks.host, hooks.context, hooks.folders).applyComponentNames(item)
        }
    }

    /**
     * Batch lookup for the given items; items without matches are left out.
     */
    suspend fun groupByKey(items: Collection<ItemInfo>): Map<ItemInfo, List<ActivityIconRequest>> {
        // Unlike the other lookups, this one does not check assistantEnabled; no active icon pack
        // gives an empty map.
        val iconPack = scope.loadIconPackInfo() ?: return emptyMap()
        // Keeps the input order of items in the result.
        val result = LinkedHashMap<ItemInfo, List<ActivityIconRequest>>()
        for (item in items) {
            val matches = withContext(Dispatchers.IO) {
                FavoritesManager(iconPack, hooks.store, hooks.host, hooks.context, hooks.folders).applyComponentNames(item)
            }
            if (matches.isNotEmpty()) {
                result[item] = matches.toList()
            }
        }
        return result
    }

    /**
     * The items that show a custom icon (picked from a pack or the app's own): what a pack change
     * resets or keeps (ResetIconsDialog names them). Reads the icon table: not on the main thread.
     */
    fun loadCustomIcons(): List<ItemInfo> {
        val customIcons = hooks.folders
        val keys = customIcons.getItemsFromPacks(customIcons.getSourcePacks()).distinct()
        val items = model.getItemMap()
        return keys.mapNotNull { items[it] }
    }

    /**
     * The apps and shortcuts of the home (hidden ones too) that the selected pack has no icon of its own for (the
     * icon editing screen lists them all); with [onlyMissing], those that show a custom icon are left out (the
     * icons still missing, replace_missing_icons). No pack selected: none is missing.
     */
    suspend fun collectCustomIcons(onlyMissing: Boolean): List<ItemInfo> {
        val provider = scope.getIconProvider() ?: return emptyList()
        // the item map reads the Shortcut table too (Room refuses it on the main thread, where a pack change asks)
        return withContext(Dispatchers.IO) {
            val customized = if (!onlyMissing) emptySet() else loadCustomIcons().toSet()
            model.getItemMap().values.filter {
                (it is AppShortcutItem || it is LocationSource) && !provider.isPersisted(it) && it !in customized
            }
        }
    }

    /** The icon editing screen's name for [collectCustomIcons]. */
    suspend fun runOnDispatcher(onlyMissing: Boolean): List<ItemInfo> = collectCustomIcons(onlyMissing)

    /** The assistant's preferences as EnableAssistantIcon reads them (controller.settings.sharedPreferences). */
    val sharedPreferences: SharedPreferences get() = preferences
}
