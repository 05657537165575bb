/*
 * Suspending wrapper that has the owner's mostUsed refresh the owner's appItem.
 */
package app.di

class ItemRefreshJob(private val owner: ItemActions) {
    suspend fun refresh() {
        owner.apply { mostUsed.refreshItem(appItem) }
    }
}
