package common

import android.view.View
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

/**
 * The simple dialog's positive button: runs its action and what the button is set to do after
 * it (clear the previous dialog or the dialog group, close), in the dialog's scope.
 */
class PositiveClickListener(
    private val dialog: SimpleSheetDialog,
    private val host: DialogContentHost,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.mainScope.launch(block = SimpleSheetDialog.DismissCoroutine(dialog, view, host))
    }
}
