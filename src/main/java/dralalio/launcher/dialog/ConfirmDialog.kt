package dralalio.launcher.dialog

import android.view.View
import dralalio.launcher.R

/**
 * "Are you sure?" before an action that can't be undone (the forced sign-out card's sign-out,
 * AccountExpiryHandler): OK runs [action], Cancel only closes.
 */
class ConfirmDialog(
    private val action: suspend (SimpleSheetDialog, View) -> Unit
) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.are_you_sure)
        dialog.setPositiveButton(R.string.button_okay, action = action)
        dialog.setNegativeButton(R.string.button_cancel)
    }

    companion object {
        /** Shows the question on [host]. */
        @JvmStatic
        fun show(host: DialogHost, action: suspend (SimpleSheetDialog, View) -> Unit): DialogContentHost =
            DialogHost.show(host, ConfirmDialog(action))
    }
}
