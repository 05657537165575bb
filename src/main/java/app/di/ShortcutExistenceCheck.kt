/*
 * Suspending check that returns true only when the event bus reports no shortcut for the item; a
 * database error is logged and yields false.
 */
package app.di

import app.ItemInfo
import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

class ShortcutExistenceCheck(private val service: NougatShortcutController, private val favorites: ItemInfo) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean = try {
        !service.eventBus.shortcutExists(favorites)
    } catch (e: SQLException) {
        DatabaseLog.logError(e)
        false
    }
}
