package app.di

import android.view.View
import dralalio.launcher.dialog.DialogBuilder

/** The font picker's "add a custom font" button: opens the custom font dialog. */
class AddCustomFontAction(private val fontManager: FontManager) : (View) -> Unit {
    override fun invoke(view: View) {
        @Suppress("UNCHECKED_CAST")
        fontManager.dialog.loadViewModel(null, CustomFontDialogAction(fontManager) as DialogBuilder.() -> Unit)
    }
}
