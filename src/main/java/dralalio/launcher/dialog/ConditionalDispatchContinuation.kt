/*
 * Runs one of two optional suspend actions for a dialog view callback, chosen by the constructor
 * flag; the view argument is ignored.
 */
package dralalio.launcher.dialog

import android.view.View

class ConditionalDispatchContinuation(
    private val flag: Boolean,
    private val stateAction: (suspend (SimpleSheetDialog, Boolean) -> Unit)?,
    private val action: (suspend (SimpleSheetDialog) -> Unit)?
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        if (flag) {
            // Always passes false as the Boolean; a null action makes the call do nothing.
            stateAction?.invoke(dialog, false)
        } else {
            action?.invoke(dialog)
        }
    }
}
