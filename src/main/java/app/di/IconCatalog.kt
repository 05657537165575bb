package app.di

/**
 * The launcher's app items by package (CustomIconUploadWorker: the app a custom icon pick belongs to,
 * whose component goes to the backend): the home model's app slots.
 */
class IconCatalog(private val model: ModelApi) {
    /** The first app item of [packageName] in the model; hidden items only when [includeHidden]. */
    fun getIconRecord(packageName: String, includeHidden: Boolean): AppShortcutItem? =
        model.getItemSlots().firstOrNull { item ->
            item != null && item.componentInfo.packageName == packageName && (includeHidden || !item.isHidden)
        }
}
