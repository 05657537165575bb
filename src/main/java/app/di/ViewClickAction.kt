/*
 * On a click, starts the font import in the host's scope and returns without waiting for it to
 * finish.
 */
package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

class ViewClickAction(val host: FontManager) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, v: View) {
        host.scope.launch { host.importFont() }
    }
}
