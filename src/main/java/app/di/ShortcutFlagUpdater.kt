package app.di

import android.database.SQLException
import app.di.ShortcutDatabase.ShortcutTransaction

class ShortcutFlagUpdater(private val destination: LocationSource, private val shared: Boolean, private val service: NougatShortcutController) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val transaction = receiver as ShortcutTransaction
        val shortcut = transaction[destination] as LocationSource
        val shortcutInfo = shortcut.icon
        // Bit 0x200 of the stored flags is brought in line with the requested state
        if (((shortcutInfo.flags and 0x200) == 0x200) != shared) {
            service.contextProvider.clear()

            shortcutInfo.flags = if (shared) shortcutInfo.flags or 0x200
            else shortcutInfo.flags and 0x200.inv()
            try {
                transaction.createShortcut(shortcutInfo)
            } catch (e: SQLException) {
                DatabaseLog.logError(e)
            }
        }
    }
}
