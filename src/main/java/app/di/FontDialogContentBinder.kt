package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The Pro font's dialog content (FontDialogAction): the first commit's FontHeaderStyler, which sets its header in
 * Josefin Sans and types the launcher's name and the most used apps' names there, one after the other.
 */
class FontDialogContentBinder(fontManager: FontManager) : (SimpleSheetDialog, View) -> Unit {
    private val styler = FontHeaderStyler(fontManager)

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        styler.apply(dialog, view)
    }
}
