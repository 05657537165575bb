package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The dots icon pack dialog's content (LauncherDialogs.isDotsEnabled, dialog_content_dots_icon_pack): the first
 * commit's SheetContentBinder binds it (a title and an icon cycling through the home's apps as the dots pack draws
 * them; the colour and shape choices hidden).
 */
class IconPackDotsHost(private val dialogs: LauncherDialogs) : (SimpleSheetDialog, View) -> Unit {

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        SheetContentBinder(dialogs).invoke(dialog, view)
    }
}
