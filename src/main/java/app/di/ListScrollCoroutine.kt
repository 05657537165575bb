/*
 * Updates the dialog's selected item and reloads its list, but only starts cache filling while the
 * cache is invalid.
 */
package app.di

internal suspend fun listScrollCoroutine(
    dialog: QuickReplyDialog,
    item: HomeItem
) {
    val model = dialog.model
    val recyclerView = dialog.recyclerView

    // Without a valid cache, only start filling it and stop here
    when {
        !model.cacheValid -> {
            model.cacheFilling.start()
            return
        }
    }

    // Picking the already selected item always resolves to sourceItem, so a repeat pick returns to
    // the source; any other item becomes the selection.
    val target = if (item == model.selectedItem) {
        when {
            item == model.sourceItem -> item
            else -> model.sourceItem
        }
    } else item

    model.selectedItem = target

    model.loadItems(recyclerView, true)
}
