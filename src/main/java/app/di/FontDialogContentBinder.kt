package app.di

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog

/** The Pro font's dialog content (FontDialogAction): the font's name drawn in the font itself. */
class FontDialogContentBinder(private val fontManager: FontManager) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        view.findViewById<TextView>(R.id.font_preview_text).typeface = fontManager.fontResource(R.font.josefin_sans)
    }
}
