package dralalio.launcher.dialog

import android.view.View

internal class DialogFlagInvoker(
    private val flagged: Boolean,
    private val flagAction: (suspend SimpleSheetDialog.(flag: Boolean) -> Unit)?,
    private val plainAction: (suspend SimpleSheetDialog.() -> Unit)?
) : suspend (SimpleSheetDialog, View) -> Unit {
    // Runs the plain action when flagged, otherwise the flag action with true.
    override suspend fun invoke(receiver: SimpleSheetDialog, view: View) {
        if (flagged) plainAction?.invoke(receiver)
        else flagAction?.invoke(receiver, true)
    }
}
