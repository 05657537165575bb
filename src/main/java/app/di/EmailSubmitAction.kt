package app.di

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * The e-mail dialog's submit button: an address that [callback] refuses is marked on the field and
 * the dialog stays; the current address again closes the dialog with nothing entered; any other
 * address goes to [fetcher] for [AccountManager.checkEmailAddress] to return.
 */
internal class EmailSubmitAction(
	private val fetcher: AtomicReference<String?>,
	private val controller: AccountManager,
	private val currentEmail: String?,
	private val callback: SubmitCallback,
) : (SimpleSheetDialog, TextInputLayout, EditText) -> Boolean {
	public override fun invoke(dialog: SimpleSheetDialog, layout: TextInputLayout, editText: EditText): Boolean {
		val email = editText.text.toString().trim()
		if (!callback.matches(email)) {
			layout.error = controller.context.getString(R.string.account_error_invalid_email_address)
			return false
		}
		if (email != currentEmail) {
			fetcher.set(email)
		}
		return true
	}
}
