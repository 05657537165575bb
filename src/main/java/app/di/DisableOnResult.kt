package app.di

import kotlinx.coroutines.CoroutineScope
// AppListBase's names: its row item and its selection group (README, Names)
import app.ItemInfo as ListEntry
import app.di.Listener as SelectionListener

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
