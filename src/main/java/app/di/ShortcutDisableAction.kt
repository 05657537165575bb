/*
 * Deletes the stored item for a LocationSource inside an editor transaction, logging a database
 * failure instead of throwing it.
 */
package app.di

import app.ItemInfo
import android.database.SQLException
import app.di.ModelApi.Editor as ShortcutTransaction

class ShortcutDisableAction(private val trip: LocationSource) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        // The receiver must be a ModelApi.Editor; anything else fails this cast.
        val transaction = receiver as ShortcutTransaction
        val shortcut: ItemInfo = transaction.getExistingItem(trip)
        try {
            transaction.removeItem(shortcut.key)
        } catch (e: SQLException) {
            DatabaseLog.logError(e)
        }
    }
}
