/*
 * Builds an ordered collection of favorite icon items from an icon pack's keys, held in the shared
 * pending set. reloadItems clears that set and refills it on the IO dispatcher through
 * addFolderItems, which adds the folder key, the cached keys for the resolver's package and strict
 * matches for FOLDER. The companion's apply functions add items found from a home item's intents,
 * or from a package and its subtitles. Every path ends in addItem, which numbers each item by the
 * set's size at insertion, so the order of calls decides placement.
 */
package app.di

import kotlinx.coroutines.Dispatchers

import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.withContext
import app.di.PackageResources as FavoritePrefs
// The item whose icon is being picked (LaunchTargetCoroutine's ItemRecord): a home item
import app.ItemInfo as ComponentQuery
import android.content.Intent

class FavoritesManager(
    private val config: IconPackInfo,
    private val store: AppSearchRepository,
    private val host: Serializer,
    internal val context: Context,
    private val folders: ThumbnailCache,
) {
    internal val resolver: ComponentIconMap = config.iconMap
    private val prefs: FavoritePrefs = resolver.resources
    /**
     * Insertion-ordered; each item's placement index comes from this set's size when it is added,
     * and reloadItems returns this same instance rather than a copy.
     */
    internal val pending = LinkedHashSet<FavoriteItem>()

    suspend fun reloadItems(): MutableSet<FavoriteItem> {
        // Clearing first makes every reload start again from position zero; a set returned by an
        // earlier call is emptied too, being this same object.
        pending.clear()
        withContext(Dispatchers.IO) { addFolderItems(this@FavoritesManager) }
        return pending
    }

    fun search(query: CharSequence, strict: Boolean) {
        val searchTerm = host.format(query, true)
        // Terms shorter than three characters after formatting add nothing and leave pending
        // unchanged.
        if (searchTerm.length < 3) return
        val searchLower = searchTerm.lowercase()
        val pack = config.iconPack
        val matches = mutableListOf<SearchMatch>()
        pack.entries().forEach { entry ->
            val matchIndex = entry.text.indexOf(searchTerm)
            if (matchIndex == -1) return@forEach
            val match = SearchMatch(entry, matchIndex, searchLower)
            if (!match.exact && strict) return@forEach
            matches += match
        }
        if (matches.isEmpty()) return
        // Sorting before adding makes the comparator's order the placement order of the new items.
        matches.sortWith(MatchComparator())
        for (match in matches) {
            // A key with no component entry still yields an item, with null package and class.
            val packageName = config.componentNames[match.entry.key]
            addItem(match.entry.key, packageName?.packageName, packageName?.className, treat = false)
        }
    }

    // Adds the item for the key only when every bit of the flag is set.
    fun address(config: Long, flag: Long, key: String) {
        // For example, config 0b110 with flag 0b010 adds the item, while flag 0b011 gives 0b010,
        // which differs from the flag, so nothing is added.
        if ((config and flag) == flag) {
            resolver.lookupKey(key)?.let { addItem(it, null, null, treat = false) }
        }
    }

    internal fun addItem(
        key: String,
        packageName: String?,
        className: String?,
        treat: Boolean
    ) {
        // The fourth accepted item gets position 3; when create returns null nothing is added, and
        // the next item takes that same position.
        val placement = FavoriteItem.Placement(pending.size, treat)
        val item = FavoriteItem.create(prefs, key, packageName, className, placement) ?: return
        pending += item
    }

    companion object {
        @JvmStatic
        suspend fun applyComponentNames(
            manager: FavoritesManager,
            query: ComponentQuery
        ) {
            // Turns the item's intents into components on the Default dispatcher before the keys
            // are looked up.
            val components = withContext(Dispatchers.Default) {
                IconPackCatalog.loadComponents(manager, query.filter)
            }
            if (components.isEmpty()) return
            val componentKeys = manager.config.componentKeys
            for (component in components) {
                val pkg = component.packageName
                val cls = component.className
                // A component with a class resolves through its full ComponentName; a package-only
                // one uses the pack's per-package key, and components that resolve to no key are
                // skipped.
                val key = if (cls != null) {
                    manager.resolver.getDrawableName(ComponentName(pkg, cls))
                } else {
                    componentKeys[pkg]
                }
                if (key != null) {
                    manager.addItem(key, pkg, cls, treat = false)
                }
            }
        }

        suspend fun applyComponentClasses(
            manager: FavoritesManager,
            packageName: String
        ) {
            val subtitles = manager.store.collectSubtitles(packageName)
            // Sized for the package plus every subtitle; the package goes first, so its key is
            // placed ahead of any subtitle's.
            val lookupKeys = ArrayList<String>(subtitles.size + 1)
            lookupKeys += packageName
            lookupKeys.addAll(subtitles)
            val componentKeys = manager.config.componentKeys
            for (candidate in lookupKeys) {
                val key = componentKeys[candidate] ?: continue
                val component = manager.config.componentNames[key]
                // Only this path adds items with treat set to true.
                manager.addItem(key, candidate, component?.className, treat = true)
            }
        }

        @JvmStatic
        fun addFolderItems(manager: FavoritesManager) {
            val resolver = manager.resolver
            // The folder key goes in first, so right after a reload it gets position 0.
            resolver.lookupKey(":FOLDER")?.let {
                manager.addItem(it, null, null, treat = false)
            }
            val root = resolver.packageName
            val keys = manager.folders.keysFor(root)
            if (keys.isNotEmpty()) {
                val componentNames = manager.config.componentNames
                for (key in keys) {
                    val component = componentNames[key]
                    manager.addItem(key, component?.packageName, component?.className, treat = false)
                }
            }
            // The strict FOLDER search runs last, so its matches follow the cached folder keys.
            manager.search("FOLDER", strict = true)
        }
    }
}

// What the item launches, as the icon pack's component keys can name it: a shortcut's intents, an
// app's launch intent; other items launch nothing the pack can name
private val ComponentQuery.filter: List<Intent>
    get() = when (this) {
        is LocationSource -> intents.toList()
        is AppShortcutItem -> listOf(launchIntent.value)
        else -> emptyList()
    }

// A component an item's intent names: its class where the intent targets one, else its package alone
private class PackComponent(val packageName: String, val className: String?)

// The components the item's intents name (the pack's appfilter keys are components and packages)
private object IconPackCatalog {
    /**
     * An explicit component wins over the package when both are set; intents with neither are
     * dropped, so the result can be shorter than the input or empty.
     */
    fun loadComponents(manager: FavoritesManager, intents: List<Intent>): List<PackComponent> =
        intents.mapNotNull { intent ->
            val component = intent.component
            val packageName = intent.`package`
            when {
                component != null -> PackComponent(component.packageName, component.className)
                packageName != null -> PackComponent(packageName, null)
                else -> null
            }
        }
}
