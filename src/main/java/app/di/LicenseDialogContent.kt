package app.di

import dralalio.launcher.dialog.DialogBuilder
import org.koin.core.context.GlobalContext

/**
 * The licence the account holds after a refresh (the secret command's licence info): Pro, the
 * best plan, and whether the device's time made the check invalid.
 */
object LicenseDialogContent : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val status = GlobalContext.get().get<AppDispatchers>().getStatus()
        dialog.setTitle("License")
        dialog.setMessage("pro: ${status.pro}\nbest: ${status.best}\ntime invalid: ${status.timeInvalid}", false, true)
    }
}
