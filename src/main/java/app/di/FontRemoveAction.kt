package app.di

import android.view.View
import java.io.File

/**
 * A long press on an imported font's tile: deletes that font file (only one of the font manager's
 * folders; the font in use has no tile) and hides the tile.
 */
class FontRemoveAction(
    private val fontManager: FontManager,
    private val file: File,
) : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        if (file.parentFile != fontManager.fontsDir && file.parentFile != fontManager.noBackupDir) return false
        val deleted = try {
            file.delete()
        } catch (e: SecurityException) {
            false
        }
        if (deleted) view.visibility = View.GONE
        return deleted
    }
}
