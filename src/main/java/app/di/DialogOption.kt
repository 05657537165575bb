package app.di

import dralalio.launcher.dialog.DialogBuilder

/** A dialog that tells [title] and [message] (PurchaseManager's purchase report, shown by DialogShowCoroutine). */
class DialogOption(private val title: String, private val message: String) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(title)
        dialog.setMessage(message, false, true)
    }
}
