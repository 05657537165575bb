package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

class PrefetchCoroutine(
    private val controller: PopupWidgetController,
    private val item: ItemInfo
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return controller.presenter.getGroup(item)
    }
}
