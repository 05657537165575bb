package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost

/**
 * The short notices that the launcher shows in a plain sheet (a title and a text) through
 * [showMessage].
 */
enum class DialogMessage(val titleRes: Int, val messageRes: Int) {
    /** A chosen font file that could not be read as a font or stored. */
    IMPORT_FAILED(R.string.font_import_failed_title, R.string.font_import_failed_message),
}

/** Shows [message] on the dialog host as a sheet with its title and its text. */
fun DialogHost.showMessage(message: DialogMessage) {
    loadViewModel(null) {
        setTitleRes(message.titleRes, true, false)
        setMessage(context.getText(message.messageRes), false, false)
    }
}
