package app.di

/**
 * An icon that the icon picker offers first for an item (FavoritesManager's suggestions): a drawable
 * of the selected icon pack by its name [key], with the component it was found for ([packageName],
 * [className], when known) and its [placement] among the suggestions. Two suggestions of one drawable
 * are the same suggestion, so the first placement found for a drawable stays.
 */
class FavoriteItem(
    val resources: PackageResources,
    val key: String,
    val resourceId: Int,
    val packageName: String?,
    val className: String?,
    val placement: Placement,
) {
    /**
     * Where a suggestion stands: its [index] in the order the suggestions were found, and whether it
     * was [treat]ed as the item's own icon (found through the item's package, not by a search).
     */
    data class Placement(val index: Int, val treat: Boolean)

    override fun equals(other: Any?): Boolean = other is FavoriteItem && key == other.key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "FavoriteItem($key, ${placement.index})"

    companion object {
        /** The suggestion of the pack's drawable [key], or null when the pack has no drawable of that name. */
        fun create(
            resources: PackageResources,
            key: String,
            packageName: String?,
            className: String?,
            placement: Placement,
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
