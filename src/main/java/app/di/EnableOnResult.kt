package app.di

import kotlinx.coroutines.CoroutineScope
// AppListBase's names: its row item and its selection group (README, Names)
import app.ItemInfo as ListEntry
import app.di.Listener as SelectionListener

class EnableOnResult(
    private val owner: AppListBase,
    private val item: ListEntry,
    private val listener: SelectionListener,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Selects the item once the registry check succeeds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (owner.actionRegistry.checkDefaultLauncher()) {
            owner.updateSelection(item, true, listener)
        }
    }
}
