package app.di

/**
 * An icon pack's drawables as its drawable.xml lists them: the pack's resources and its
 * categories in the order of the file (an untitled one when the file has no categories).
 */
data class IconPack(val resources: PackageResources, val items: List<Category>) {

    /** Every drawable entry of the pack, category after category. */
    fun entries(): List<CategoryItem> = items.flatMap { it.items }

    /** A titled group of the pack's drawables; the title is null for the untitled group. */
    data class Category(val title: String?, val items: List<CategoryItem>)

    /**
     * One drawable of the pack by its resource name [id]; [state] turns the name into the text
     * that a search matches.
     */
    data class CategoryItem(val state: Serializer, val id: String) {
        val name: String get() = id

        /** The drawable's name as the icon pack's suggestions look it up (FavoritesManager). */
        val key: String get() = id

        /** The search text of the name: its words (the underscores as spaces), as a lower-case search key. */
        val text: String get() = state.format(id.replace('_', ' '), true)
    }
}
