package app.di

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.res.ResourcesCompat
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * An icon pack's appfilter.xml: which drawable of the pack each component gets
 * ([componentMap]: "ComponentInfo{package/class}" -> drawable name), and the fallback drawables
 * ([filterInfo]: icon backs, the upon layer, the scale) for apps the pack has no icon for.
 */
class ComponentIconMap(
    val componentMap: Map<String, String>,
    val resources: PackageResources,
    val filterInfo: IconPackFallbackResources
) : CustomIconProvider {

    val packageName: String
        get() = resources.packageName

    /** [componentMap] under the name the Java lookups (ComponentLookup) read. */
    @JvmField
    val map: Map<String, String> = componentMap

    /**
     * The drawable name the pack lists under the component [key] as appfilter.xml writes it: a
     * "ComponentInfo{package/class}", or a category such as ":FOLDER" or ":BROWSER"; null when none.
     */
    fun lookupKey(key: String): String? = componentMap[key]

    /** The drawable name the pack lists for [component], or null. */
    fun getDrawableName(component: ComponentName): String? =
        componentMap["ComponentInfo{${component.packageName}/${component.className}}"]

    /** The drawable name of the first component of [packageName] that the pack lists, or null. */
    fun getIcon(packageName: String): String? =
        componentMap.entries.firstOrNull { parseComponentName(it.key)?.packageName == packageName }?.value

    /** The pack's drawable named [name], or null when the pack has none under that name. */
    fun loadDrawable(name: String): Drawable? {
        if (name.isEmpty() || name.first().isDigit()) return null
        val res = resources.resources
        return try {
            val id = res.getIdentifier(name, "drawable", resources.packageName)
            if (id == 0) null else ResourcesCompat.getDrawable(res, id, null)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    override fun loadIcon(context: Context, key: PackageKey, fallback: () -> Drawable?, iconSize: Int): Drawable? {
        getDrawableName(key.component)?.let { name -> loadDrawable(name)?.let { return it } }
        // No icon of its own: the app's icon, scaled, on one of the pack's backs (chosen by the
        // component, so an app keeps its back), under the pack's upon layer.
        val backs = filterInfo.backgroundIconsResList
        if (backs.isEmpty()) return null
        val back = loadDrawable(backs[abs(key.hashCode()) % backs.size]) ?: return null
        val appIcon = fallback() ?: return null
        val inset = ((1f - filterInfo.scale) / 2f * iconSize).roundToInt().coerceAtLeast(0)
        val layers = mutableListOf(back, InsetDrawable(appIcon, inset))
        filterInfo.foregroundIconRes?.let { loadDrawable(it) }?.let { layers += it }
        return LayerDrawable(layers.toTypedArray())
    }

    override fun getIcon(context: Context, shortcut: ShortcutRecord, drawable: Drawable, iconSize: Int): Drawable? =
        getIcon(shortcut.packageName)?.let { loadDrawable(it) }

    override fun isComplete(): Boolean = true

    companion object {
        /** "ComponentInfo{package/class}" -> the component, or null for any other key. */
        @JvmStatic
        fun parseComponentName(key: String): ComponentName? {
            if (!key.startsWith("ComponentInfo{") || !key.endsWith("}")) return null
            return ComponentName.unflattenFromString(key.substring(14, key.length - 1))
        }
    }
}
