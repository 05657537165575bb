package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog ErrorHandler shows for an error it has no own dialog for (after reporting it): what
 * failed as the title, and the error's own text under a general note.
 */
class ErrorDialog(
    private val message: String?,
    private val handler: ErrorHandler,
    private val error: Exception,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        val context = handler.context
        builder.setTitle(message ?: context.getString(R.string.error_generic_title))
        val detail = error.localizedMessage ?: error.javaClass.simpleName
        builder.setMessage(context.getString(R.string.error_generic_text, detail))
        builder.setPositiveButton(R.string.button_okay)
    }
}
