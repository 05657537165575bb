package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog behind a settings switch that can't change while the page has pending changes
 * (ComponentRegistry.queue; StatusBarToggleListener shows it): the switch's title, its summary when it
 * has one, and that the page's other changes are applied first, when the settings close.
 */
class PendingToggle(
    private val titleRes: Int,
    private val summaryRes: Int,
    private val page: ComponentRegistry,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setTitle(titleRes)
        val pending = page.context.getString(R.string.pref_pending_changes_message)
        builder.setMessage(if (summaryRes != 0) page.context.getString(summaryRes) + "\n\n" + pending else pending)
        builder.setPositiveButton(R.string.button_okay)
    }
}
