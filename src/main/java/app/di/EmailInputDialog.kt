/*
 * Sets up a text-input dialog for adding or replacing an email address. Any existing address is
 * prefilled and fully selected. EmailValidator sees every text change. On submit,
 * EmailSubmitAction gets the shared fetcher reference, the manager, the current email and the
 * callback.
 */
package app.di

import android.text.InputType
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicReference

/** Email input dialog — add or change email */
internal class EmailInputDialog(
	private val message: String,
	private val currentEmail: String?,
	private val fetcher: AtomicReference<String?>,
	private val controller: AccountManager,
	private val callback: SubmitCallback,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setTitle(title = message)
		// A null current email means a first address is being added, so the hint asks for "your
		// email" rather than "your new email".
		val hint =
			if (currentEmail == null) {
				R.string.account_your_email
			} else {
				R.string.account_your_new_email
			}
		dialog.setTextInput(
			prefill = currentEmail,
			hint = dialog.context.getString(hint),
			helperText = null,
			icon = ContextCompat.getDrawable(dialog.context, R.drawable.ic_mail),
			inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			selectAllOnOpen = true,
			confirmButtonRes = R.string.button_submit,
			validate =
				EmailSubmitAction(
					fetcher,
					controller,
					currentEmail,
					callback,
				),
			onTextChanged = EmailValidator,
		)
	}
}
