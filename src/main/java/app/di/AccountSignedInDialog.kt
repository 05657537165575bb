/*
 * Fills a dialog for a signed-in account. The title shows the account's email and the message
 * explains purchase linking. When a manage URL is given, a clickable manage-purchases link is
 * added to the message. Okay closes the dialog, and the negative button signs out through the
 * account manager.
 */
package app.di

import android.text.SpannableStringBuilder
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import app.di.LambdaClickableSpan as ManagePurchasesSpan

/** Signed-in account dialog with an optional link to manage the purchase. */
internal class AccountSignedInDialog(
	private val account: AccountInfo,
	private val manageUrl: String?,
	private val controller: AccountManager,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setTitle(title = dialog.context.getString(R.string.account_signed_in_as, account.email))
		val message = SpannableStringBuilder()
		message.append(dialog.context.getText(R.string.account_link_purchase_explanation))
		// With a null URL the message is only the explanation, with no trailing space.
		if (manageUrl != null) {
			message.append(' ')
			val managePurchasesSpan = ManagePurchasesSpan(ManageLinkListener(dialog, manageUrl))
			// Flags 0 attach the span to just the appended text.
			message.append(
				dialog.context.getText(R.string.purchase_manage),
				managePurchasesSpan,
				0,
			)
		}
		dialog.setMessage(message, true)
		dialog.setPositiveButton(R.string.button_okay)
		dialog.setNegativeButton(
			R.string.account_sign_out,
			action = SignOutAction(
				controller,
				null,
			),
		)
	}
}
