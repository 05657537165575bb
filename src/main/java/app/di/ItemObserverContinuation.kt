/*
 * Restores custom icons for the owning dialog's item through its data source.
 */
package app.di

internal class ItemObserverContinuation(
    private val owner: ItemOptionsDialog
) {

    suspend fun observe() {
        owner.dataSource.restoreCustomIcons(owner.item, owner.host)
    }
}
