package dralalio.launcher.notification

import dralalio.launcher.dialog.LauncherDialog

class SnoozedNotificationsSection(
    private val summaryText: String
) : (LauncherDialog) -> Unit {
    override fun invoke(dialog: LauncherDialog) {
        val d = dialog
        d.setTitle("Snoozed notifications")
        LauncherDialog.ExplanationDialogHelper.setup(d, summaryText, false, true, 2)
    }
}
