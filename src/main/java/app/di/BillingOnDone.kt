package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The dialog shown in place of the web checkout when no account is signed in (ProShortcutJob):
 * Pro bought on the web is kept in an account, so it asks to sign in first. Its button opens the
 * account's e-mail prompt (AccountManager.showAccountDialog); the plan is chosen again after.
 */
internal class BillingOnDone(private val billing: BillingManager) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.setTitle(R.string.purchase_sign_in_first_title)
        dialog.setMessage(dialog.context.getString(R.string.purchase_sign_in_first_message), false, false)
        dialog.setPositiveButton(R.string.purchase_sign_in_first_button) { _, _ -> billing.trialManager.showAccountDialog() }
    }
}
