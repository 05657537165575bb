/*
 * Appends an expanded divider and the dialog's filtered actions to the adapter list, then removes
 * the lazily held target entry from that list. The receiver must be an ItemOptionsDialog or the
 * cast throws.
 */
package app.di

class ExpandListRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        val dialog = receiver as ItemOptionsDialog
        Transitions.beginDelayed(dialog.recyclerView, null)
        val itemList = dialog.adapter.itemList
        itemList.add(
            DetailsItem(
                ItemType.EXPANDED_DIVIDER,
                IdGenerator.subIdCounter.getAndIncrement(),
                3
            )
        )
        itemList.addAll(dialog.filteredActions)
        val target = dialog.optionsHelper.lazyItem.value as DetailsItem

        itemList.onChanged()
        val idx = itemList.indexOfItem(target, itemList.items, itemList.size, 2)
        if (idx == -1) return
        // Remove the target entry from the backing array and notify the observer
        val itemsAll = itemList.items
        // Shifts the entries after idx left by one; with size 5 and idx 1, three entries move into
        // slots 1 to 3.
        System.arraycopy(itemsAll, idx + 1, itemsAll, idx, itemList.size - idx - 1)
        itemList.size--
        itemList.items[itemList.size] = null
        itemList.observer.onItemRangeRemoved(idx, 1)
    }
}
