/*
 * Titles the dialog "Tags" and sets the given StringBuilder as its message; it behaves the same as
 * TagsFooterAction.
 */
package app.di

import dralalio.launcher.dialog.DialogBuilder

class TagsHeaderAction(
    private val builder: StringBuilder,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(title = "Tags")
        dialog.setMessage(builder, false, true)
    }
}
