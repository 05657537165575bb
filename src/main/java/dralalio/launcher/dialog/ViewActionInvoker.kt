package dralalio.launcher.dialog

import android.view.View
import app.di.ActionRunner

internal class ViewActionInvoker(private val holder: ActionRunner.PurchaseButtonData) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(receiver: SimpleSheetDialog, view: View) {
        holder.onClick(view)
    }
}
