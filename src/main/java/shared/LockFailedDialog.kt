package shared

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog that LockScreenController shows when the power key could not be pressed through the
 * root shell (the lock workaround) on a build without the accessibility lock action: the root
 * shell was refused or failed, so the screen stayed on.
 */
object LockFailedDialog {
    @JvmField
    val CONTENT: (DialogBuilder) -> Unit = { builder ->
        builder.setTitle(R.string.lock_screen_failed_title)
        builder.setMessage(R.string.lock_screen_failed_text)
        builder.setPositiveButton(R.string.button_okay)
    }
}
