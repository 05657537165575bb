/*
 * Applies the rename first, then shows the sheet dialog.
 */
package app.di

import dralalio.launcher.dialog.SimpleSheetDialog

suspend fun showDialogJob(
    itemRenamer: ItemRenamer,
    title: String,
    packageName: String,
    dialog: SimpleSheetDialog,
) {
    itemRenamer.applyRename(title, packageName)
    dialog.show()
}
