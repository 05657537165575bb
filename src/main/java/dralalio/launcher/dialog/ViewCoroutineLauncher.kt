/*
 * Adapts a suspend view callback to a plain one by launching it through
 * loadingAnimationContinuation on the dialog's workScope, so invoke returns without waiting.
 */
package dralalio.launcher.dialog

import android.view.View

import kotlinx.coroutines.launch

class ViewCoroutineLauncher(private val block: suspend (SimpleSheetDialog, View) -> Unit) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        dialog.workScope.launch(
            block = { loadingAnimationContinuation(view, block, dialog) }
        )
    }
}
