package app.di

/**
 * Hands an item's pop-up list its new rows on the next animation frame (AppDrawerViewModel.submitItems,
 * posted on the list view, as QuickReplyDialog posts the same update): the item models (the shortcuts
 * and their notifications) and the rows that the resolver gave.
 */
class ApplyItemsTask(
    private val adapter: WidgetListAdapter,
    private val itemModels: List<ListItem>,
    private val rows: List<ItemModel>,
) : Runnable {
    override fun run() {
        adapter.apply(itemModels, rows)
    }
}
