package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

class ScheduleCoroutine(
    private val controller: PopupWidgetController,
    private val item: ItemInfo
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return IconCache.instance.refresh(controller.repository, item as AppShortcutItem, false, 6)
    }
}
