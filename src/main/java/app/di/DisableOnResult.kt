package app.di

import kotlinx.coroutines.CoroutineScope

class DisableOnResult(
    private val owner: AppListBase,
    private val item: ListEntry,
    private val listener: SelectionListener,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Deselects the item once the registry accepts the change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.actionRegistry.canAddShortcut(item as LocationSource, false)) {
            owner.updateSelection(item, false, listener)
        }
    }
}
