package app.di

import android.text.InputType
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/** Email input dialog — add or change email */
internal class EmailInputDialog(
	private val message: String,
	private val currentEmail: String?,
	private val fetcher: IconFetcher<String>,
	private val controller: AccountManager,
	private val callback: SubmitCallback,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setMessage(message)
		val hint =
			if (currentEmail == null) {
				R.string.account_your_email
			} else {
				R.string.account_your_new_email
			}
		DialogBuilder.ExplanationDialogHelper.addInputField(
			dialog,
			currentEmail,
			dialog.context.getString(hint),
			null,
			ColorUtils2.DrawableLoader.getDrawable(dialog.context, R.drawable.ic_mail),
			InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			true,
			R.string.button_submit,
			action =
				EmailSubmitAction(
					fetcher,
					controller,
					currentEmail,
					callback,
				),
			validator = EmailValidator,
		)
	}
}
