/*
 * Coroutine body that asks the controller's presenter for the given item's feed group, which may
 * be null.
 */
package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

class PrefetchCoroutine(
    private val controller: PopupWidgetController,
    private val item: ItemInfo
) : suspend (CoroutineScope) -> FeedGroup? {

    override suspend fun invoke(scope: CoroutineScope): FeedGroup? {
        return controller.presenter.getGroup(item)
    }
}
