package dralalio.launcher.dialog

import android.view.View
import app.di.ActionRunner

internal class ViewActionInvoker(private val holder: ActionRunner.Holder) {
    suspend operator fun invoke(receiver: SimpleSheetDialog, view: View) {
        holder.listener(view)
    }
}
