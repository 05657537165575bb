package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * Login success dialog: a link for the e-mail address and a confirm button.
 */
internal class LoginSuccessDialog(
	private val email: String,
	private val account: AccountInfo,
	private val linkedAccount: AccountInfo?,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.addLink(email, LoginLink(email, null))
		dialog.setContentRes(R.string.account_login_success_dialog_title)
		dialog.setPositiveButton(
			R.string.button_great,
			clearsPreviousDialog = true,
			action =
				AccountMergeAction(
					account,
					linkedAccount,
					null,
				),
		)
	}
}
