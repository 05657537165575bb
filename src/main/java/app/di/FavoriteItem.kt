package app.di

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * An icon that the icon picker offers first for an item (FavoritesManager's suggestions): a drawable
 * of the selected icon pack by its name [key], with the component it was found for ([packageName],
 * [className], when known) and its [placement] among the suggestions. Two suggestions of one drawable
 * are the same suggestion, so the first placement found for a drawable stays.
 * As an icon request (what the icon assistant hands IconLoader, IconRestorer and the change-icon
 * dialog) it is the pack's drawable [key] in the pack's package, for the component
 * ([getIconPackage], [getIconName]); as an AppIdentity its name/id/version are the app's package,
 * its class and the pack, as in PackageIconRequest.
 */
class FavoriteItem(
    val resources: PackageResources,
    val key: String,
    val resourceId: Int,
    private val appPackage: String?,
    private val appClass: String?,
    val placement: Placement?,
) : ActivityIconRequest(key) {
    /**
     * Where a suggestion stands: its [index] in the order the suggestions were found, and whether it
     * was [treat]ed as the item's own icon (found through the item's package, not by a search).
     */
    data class Placement(val index: Int, val treat: Boolean)

    override fun equals(other: Any?): Boolean = other is FavoriteItem && key == other.key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "FavoriteItem($key, ${placement?.index})"

    override fun getPackageName(): String = resources.packageName

    override fun getIconPackage(): String? = appPackage

    override fun getIconName(): String? = appClass

    override fun getName(): String? = appPackage

    override fun getId(): String? = appClass

    override fun getVersion(): String = resources.packageName

    /** The pack's drawable; its resources are at hand, so the icon pack source isn't needed. */
    override fun loadDrawable(source: CoroutineScopeHolder?): Drawable? = try {
        ResourcesCompat.getDrawable(resources.resources, resourceId, null)
    } catch (e: Resources.NotFoundException) {
        null
    }

    companion object {
        /** The suggestion of the pack's drawable [key], or null when the pack has no drawable of that name. */
        fun create(
            resources: PackageResources,
            key: String,
            packageName: String?,
            className: String?,
            placement: Placement?,
        ): FavoriteItem? {
            if (key.isEmpty() || key.first().isDigit()) return null
            val id = try {
                resources.resources.getIdentifier(key, "drawable", resources.packageName)
            } catch (e: Exception) {
                0
            }
            if (id == 0) return null
            return FavoriteItem(resources, key, id, packageName, className, placement)
        }
    }
}

/** IconLoader's names: a suggestion's placement is the state stored with its icon. */
val FavoriteItem.state: FavoriteItem.Placement? get() = placement

/** Found through the item's own package (the stored icon's flag 16). */
val FavoriteItem.Placement.isLocked: Boolean get() = treat

/** The rank among the suggestions (the stored icon's flags 32, 64, 128: first, top three, top five). */
val FavoriteItem.Placement.mode: Int get() = index
