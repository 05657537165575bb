package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/** Tells that the sign-in link went to [email]: the user opens it from the mail. */
internal class VerificationSentDialog(
	private val email: String,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setContentRes(R.string.account_verification_sent_title)
		dialog.setMessage(dialog.context.getString(R.string.account_verification_sent_message, email))
		dialog.setPositiveButton(R.string.button_okay)
	}
}
