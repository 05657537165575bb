package common

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

/**
 * The simple dialog's negative button: runs its action and closes the dialog if the button is
 * set to, in the dialog's scope. [which] is the button's place among the sheet's negative
 * buttons (the simple sheet has one, 0).
 */
class NegativeClickListener(
    private val dialog: SimpleSheetDialog,
    val which: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.mainScope.launch(block = SimpleSheetDialog.ClickCoroutine(dialog, view))
    }
}
