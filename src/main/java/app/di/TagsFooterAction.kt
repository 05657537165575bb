/*
 * Titles the dialog "Tags" and sets the given StringBuilder as its message, with the same flags as
 * the other Tags actions.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder

class TagsFooterAction(
    private val builder: StringBuilder,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(title = "Tags")
        dialog.setMessage(builder, false, true)
    }
}
