/*
 * Shows the given StringBuilder's text as a selectable explanation under a "Last week's usage"
 * title.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder

class LastWeekUsageAction(
    private val builder: StringBuilder,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(label = "Last week's usage")
        dialog.addExplanation(message = builder.toText(), selectable = true)
    }
}
