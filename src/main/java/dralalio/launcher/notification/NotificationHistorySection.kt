package dralalio.launcher.notification

import dralalio.launcher.dialog.LauncherDialog
import shared.HistoryFormatter

class NotificationHistorySection(
    private val historyText: StringBuilder
) : (LauncherDialog) -> Unit {
    override fun invoke(dialog: LauncherDialog) {
        val d = dialog
        d.setTitle("Notification history")
        LauncherDialog.ExplanationDialogHelper.setup(d, HistoryFormatter.format(historyText), false, true, 2)
    }
}
