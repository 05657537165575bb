package app.di

suspend fun SpecificAppShortcutsItem.widgetFlagCoroutine() {
    store.update(8) { tx ->
        val oldItem = tx.getItem(info) as AppShortcutItem
        val newItem = oldItem.createSnapshot().also {
            // Bit 0x1000 is set while the item is not hidden
            it.flags = if (!hidden) it.flags or 0x1000 else it.flags and 0x1000.inv()
            it.loadTime = listener.value.loadTime
        }
        tx.settings(newItem)
    }
}
