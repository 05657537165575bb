package app.di

import android.view.View
import dralalio.launcher.dialog.IconTextBinder
import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * The "folder created" dialog's preview (FolderCreatedAction, dialog_content_shortcut_preview): the
 * new folder's title beside its icon, which is revealed once it has loaded (IconTextBinder).
 */
class ShortcutPreviewBinder(
    private val folder: LocationSource,
) : (SimpleSheetDialog, View) -> Unit {

    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        IconTextBinder(folder.title) { context -> folder.loadIcon(context) }.invoke(dialog, view)
    }
}
