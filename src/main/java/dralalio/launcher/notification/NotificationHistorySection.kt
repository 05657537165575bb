/*
 * Fills a dialog with a fixed title and the accumulated history text as its message.
 */
package dralalio.launcher.notification

import dralalio.launcher.dialog.DialogBuilder

class NotificationHistorySection(
    private val historyText: StringBuilder
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val d = dialog
        d.setTitle("Notification history" as CharSequence)
        // The builder is read only when invoked, so text appended before then is included.
        DialogBuilder.ExplanationDialogHelper.setMessage(d, historyText.toString(), false, true, 2)
    }
}
