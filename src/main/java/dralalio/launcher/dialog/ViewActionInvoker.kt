/*
 * Adapts a purchase button's click handler to the dialog's suspend click signature, forwarding
 * only the clicked view.
 */
package dralalio.launcher.dialog

import android.view.View
import app.di.ActionRunner
import app.di.Holder

internal class ViewActionInvoker(private val holder: ActionRunner.PurchaseButtonData) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(receiver: SimpleSheetDialog, view: View) {
        holder.onClick(view)
    }
}
