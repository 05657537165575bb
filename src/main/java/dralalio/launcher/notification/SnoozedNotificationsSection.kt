/*
 * Fills a dialog with a fixed title and, as its message, a summary string set at construction.
 */
package dralalio.launcher.notification

import dralalio.launcher.dialog.DialogBuilder

class SnoozedNotificationsSection(
    private val summaryText: String
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val d = dialog
        d.setTitle("Snoozed notifications" as CharSequence)
        // Uses the same setMessage flag arguments as the history section.
        DialogBuilder.ExplanationDialogHelper.setMessage(d, summaryText, false, true, 2)
    }
}
