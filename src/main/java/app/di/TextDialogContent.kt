package app.di

import dralalio.launcher.dialog.DialogBuilder

/**
 * A dialog of a title and a text that can be selected and copied, as the secret commands and the
 * diagnostics show their dumps (crash id, media debug data, usage report, ...).
 */
class TextDialogContent(
    private val title: CharSequence,
    private val text: CharSequence,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(title)
        dialog.setMessage(text, false, true)
    }
}
