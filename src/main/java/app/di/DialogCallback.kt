package app.di

import dralalio.launcher.dialog.SimpleSheetDialog

/**
 * AutoStartHelper's suggestion dialog closing (whichever button closed it, or none): runs the
 * caller's dismiss listener, which may offer the next step (NotificationAccessHelper retries).
 */
class DialogCallback(private val dismissListener: DismissListener<Unit>) : (SimpleSheetDialog, DialogTarget) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, result: DialogTarget) {
        dismissListener()
    }
}
