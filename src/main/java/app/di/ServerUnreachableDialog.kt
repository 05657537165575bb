package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog ErrorHandler shows when the launcher's server can't be reached: what failed as the
 * title, and whether the device is offline (then the connection is the cause) or the server is.
 */
class ServerUnreachableDialog(
    private val isConnected: Boolean,
    private val message: String?,
    private val handler: ErrorHandler,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        val context = handler.context
        builder.setTitle(message ?: context.getString(R.string.error_server_unreachable_title))
        builder.setMessage(
            if (isConnected) R.string.error_server_unreachable_text else R.string.error_offline_text,
        )
        builder.setPositiveButton(R.string.button_okay)
    }
}
