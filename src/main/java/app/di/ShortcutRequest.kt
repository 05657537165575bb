package app.di

import android.content.Intent
import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.util.EntityException

/**
 * A legacy shortcut (the old `Intent.EXTRA_SHORTCUT_*` extras) to add to the home model inside one of its
 * transactions: the INSTALL_SHORTCUT broadcast ([ShortcutLauncher], [fromBroadcast] true) and the answer of a
 * shortcut config activity (NougatShortcutController.createFromConfigActivity, false) both send one.
 */
class ShortcutRequest(
    private val intent: Intent,
    val fromBroadcast: Boolean,
    private val host: NougatShortcutController,
) : (ModelApi.Editor) -> LocationSource {

    override fun invoke(editor: ModelApi.Editor): LocationSource {
        val creator = host.creatorProvider.build()
        val record = try {
            ShortcutCreator.createFromIntent(creator, intent)
        } catch (e: EntityException) {
            throw ShortcutCreationException(1, null, e)
        }
        // The launcher made it and keeps it (flag 0x200, LocationSource.isPersistable): it goes into a feed next
        // (ShortcutLauncher, createShortcutFor), and a feed takes only what is kept
        record.flags = record.flags or 0x200
        return try {
            editor.addShortcut(record)
        } catch (e: java.sql.SQLException) {
            throw ShortcutCreationException(1, null, e)
        } catch (e: android.database.SQLException) {
            throw ShortcutCreationException(1, null, e)
        }
    }
}
