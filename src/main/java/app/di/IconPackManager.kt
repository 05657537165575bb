/*
 * Stores the chosen icon pack's package, label and version in shared preferences and caches what
 * is loaded from it. Parsed providers live in a small LRU index keyed by package name. The
 * assembled pack and its info are held through soft references, which the runtime may clear.
 * setIconPack, invalidateCache and execute each drop all three caches, so the next lookup reloads.
 * Cached objects are returned only while their package matches the stored one.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.LruCache
import app.ItemInfo
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.core.CallbackHolder
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPackManager(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val pageLoader: PageLoader,
    private val tracker: AnalyticsTracker2,
    private val serializer: Serializer,
    callbackHolder: CallbackHolder
) : CoroutineScopeHolder, CallbackHolder.Callback {
    /**
     * sizeOf counts every entry as 1, so at most three providers stay loaded. On a miss, create
     * runs; a null result is not stored, so failed loads are retried on every lookup.
     */
    private val index = object : LruCache<String, Any?>(3) {

        override fun create(key: String): Any? {
            // The "~dots~" key yields an editor instead of a parsed table, and "~nld~" always
            // yields null.
            return if (key == "~dots~") {
                createIconPackEditor()
            } else if (key != "~nld~") {
                val resources = loadPackResources(key)

                if (resources != null)
                    IconPackLoader.parseAppFilter(resources)
                else
                    null
            } else {
                null
            }
        }

        override fun sizeOf(key: String, value: Any?): Int {
            return 1
        }

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Any?, newValue: Any?) {
        }
    }
    private var iconPackRef: SoftReference<IconPack>? = null
    private var packInfoRef: SoftReference<IconPackInfo>? = null

    init {
        // Registering here makes execute run whenever the holder fires its callbacks.
        callbackHolder.callbacks.addItem(this)
    }

    override fun getIconPackLabel(): String {
        return prefs.getString("dralalio.launcher.key.ICON_PACK_LABEL", null) ?: context.getString(R.string.icon_pack_none)
    }

    override fun getIconPackPackage(): String? {
        return prefs.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
    }
    
    /**
     * Gives an empty string when no pack is chosen.
     */
    override val iconPackPackageName: String
        get() = getIconPackPackage().orEmpty()

    override fun getIconPackVersion(): Long {
        return prefs.getLong("dralalio.launcher.key.ICON_PACK_VERSION", 0L)
    }

    override fun setIconPack(iconPack: IconPackDescriptor?) {
        // Passing null to putString removes the key. Clearing the pack therefore makes the label
        // fall back to the "none" string and the version reset to 0.
        prefs.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", iconPack?.packageName)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", iconPack?.label)
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", iconPack?.version ?: 0L)
        }

        tracker.logEvent("icon_pack_changed")

        iconPackRef = null
        packInfoRef = null
        index.evictAll()
    }

    override fun setIconPackVersion(version: Long) {
        prefs.edit {
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", version)
        }
    }

    /**
     * Drops the cached icon pack, its info and the loaded icon providers.
     */
    override fun invalidateCache() {
        iconPackRef = null
        packInfoRef = null
        index.evictAll()
    }

    /**
     * A soft reference that still points at an earlier pack's object is ignored once another
     * package is stored.
     */
    override fun getCachedIconPack(resources: PackageResources): IconPack? =
        if (getIconPackPackage() == resources.packageName) iconPackRef?.get() else null

    override fun getCachedIconPackInfo(resources: PackageResources): IconPackInfo? =
        if (getIconPackPackage() == resources.packageName) packInfoRef?.get() else null

    override fun cacheIconPack(iconPack: IconPack) {
        // A pack for a package that is no longer current is not kept.
        if (getIconPackPackage() == iconPack.resources.packageName)
            iconPackRef = SoftReference(iconPack)
    }

    override suspend fun loadIconPackInfo(): IconPackInfo? {
        // Reused only if the info still belongs to the stored package; otherwise it is rebuilt.
        packInfoRef?.get()?.also { info ->
            if (info.iconMap.packageName == getIconPackPackage())
                return info
        }

        val iconProvider = withContext(Dispatchers.Default) {
            getIconProvider()
        }

        // Only a component map carries the component-to-drawable table this needs; any other
        // provider ends with null.
        val iconMap = iconProvider
            ?.takeIf { it is ComponentIconMap }
            ?.let { it as ComponentIconMap } ?: return null
        val resources = iconMap.resources

        // When no pack is cached for these resources, categories are loaded on the caller's
        // dispatcher.
        val iconPack = withContext(Dispatchers.IO) {
            getCachedIconPack(resources)
        } ?: IconPackLoader.loadCategories(resources, serializer)

        // package name -> drawable name, drawable name -> component
        val pacs = mutableMapOf<String, String>()
        val valueToComponentMap = mutableMapOf<String, ComponentName>()
        // With entry "com.a/.Main" mapped to "ic_a", pacs gets "com.a" to "ic_a". Keys that fail
        // to parse are skipped. Later entries overwrite earlier ones for the same package or
        // drawable name.
        iconMap.componentMap.forEach { (key, value) ->
            ComponentIconMap.parseComponentName(key)?.let { componentName ->
                pacs[componentName.packageName] = value
                valueToComponentMap[value] = componentName
            }
        }
        val info = IconPackInfo(iconMap, iconPack, pacs, valueToComponentMap)
        packInfoRef = SoftReference(info)
        return info
    }

    override fun loadPackResources(packageName: String): PackageResources? {
        // A null override keeps the pack's own day/night configuration.
        val isDark = pageLoader.nightModeOverride

        val packageContext = try {
            var context = context.createPackageContext(packageName, 0)

            if (isDark != null) {
                val configuration = Configuration(context.resources.configuration)
                // Clears only the night bits, then sets YES or NO, so the pack's night-qualified
                // resources follow the launcher's override.
                configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
                        ) or if (isDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO

                context = context.createConfigurationContext(configuration)
            }

            context
        } catch (e: Exception) {
            // Any failure, such as the package not being installed, is logged and turns into null
            // resources.
            DatabaseLog.logError(e)
            null
        }

        return packageContext?.let { PackageResources(it.resources, packageName) }
    }

    /**
     * Both lookups lock this manager, so concurrent misses on the index are parsed one at a time.
     */
    @Synchronized
    override fun getIconProvider(): CustomIconProvider? {
        return getIconProviderFor(getIconPackPackage())
    }

    @Synchronized
    override fun getIconProviderFor(packageName: String?): CustomIconProvider? {
        return packageName?.let { index[packageName] as CustomIconProvider? }
    }

    override fun execute() {
        iconPackRef = null
        packInfoRef = null
        index.evictAll()
    }

    override fun createIconPackEditor(): IconPackEditor =
        IconPackEditor(context, pageLoader)

    override fun findReplacement(item: ItemInfo, pack: IconPackDescriptor): ActivityIconRequest? {
        // A pack's table lists apps' activities only
        val component = (item as? AppShortcutItem)?.componentInfo?.component ?: return null
        // Null when the pack's resources fail to load or its provider is not a component map. A
        // null drawable name means the pack has no entry for this activity.
        val iconMap = getIconProviderFor(pack.packageName) as? ComponentIconMap ?: return null
        val drawableName = iconMap.getDrawableName(component) ?: return null
        return PackageIconRequest(pack.packageName, drawableName, component.packageName, component.className)
    }
}
