/*
 * Reads the stored record for a LocationSource in an editor transaction and, only if its 0x200 bit
 * disagrees with shared, clears the context provider and writes the record back with the bit set
 * or cleared.
 */
package app.di

import android.database.SQLException
import app.di.ModelApi.Editor as ShortcutTransaction

class ShortcutFlagUpdater(private val destination: LocationSource, private val shared: Boolean, private val service: NougatShortcutController) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val transaction = receiver as ShortcutTransaction
        val shortcut = transaction.getExistingItem(destination)
        val shortcutInfo = shortcut.record
        // Bit 0x200 of the stored flags is brought in line with the requested state
        if (((shortcutInfo.flags and 0x200) == 0x200) != shared) {
            service.contextProvider.clear()

            // For example, flags 0x201 with shared false become 0x001, and 0x001 with shared true
            // becomes 0x201; the other bits are kept.
            shortcutInfo.flags = if (shared) shortcutInfo.flags or 0x200
            else shortcutInfo.flags and 0x200.inv()
            try {
                transaction.addShortcut(shortcutInfo)
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }
        }
    }
}
