/*
 * Coroutine body that loads the given item's shortcuts through the controller's repository; the
 * cast throws unless the item is an AppShortcutItem.
 */
package app.di

import app.ItemInfo
import kotlinx.coroutines.CoroutineScope

class ScheduleCoroutine(
    private val controller: PopupWidgetController,
    private val item: ItemInfo
) : suspend (CoroutineScope) -> List<ItemInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<ItemInfo> {
        return controller.repository.loadShortcutsForApp(item as AppShortcutItem)
    }
}
