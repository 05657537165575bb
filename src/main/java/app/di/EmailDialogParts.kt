package app.di

import android.view.View
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/*
 * The web purchase's e-mail dialog (EmailDialogInit), shown in place of the checkout when no account is signed in
 * (ProShortcutJob): Pro bought on the web is kept in an account.
 */

/** What EmailDialogInit holds: the billing manager, whose activateLicense needs an account. */
interface activateLicenseHolder {
    /** Asks for the account's e-mail address. */
    fun showAccountDialog()
}

/** ProShortcutJob's `BillingOnDone(billing)`: the first commit's dialog body, EmailDialogInit. */
fun BillingOnDone(billing: BillingManager): (DialogBuilder) -> Unit = { EmailDialogInit(billing).invoke(it) }

/** The e-mail dialog's Continue: the account's e-mail prompt; the plan is chosen again after. */
class ContinueAction(
    private val holder: activateLicenseHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) = holder.showAccountDialog()
}
