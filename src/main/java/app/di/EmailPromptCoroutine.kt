/*
 * Picks a prompt from the account and email state and asks the manager to check the address
 * against it. Sign-in runs only when that check returns non-null.
 */
package app.di

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for an e-mail address and submits the entered one.
 */
internal class EmailPromptCoroutine(
	private val account: AccountInfo?,
	private val email: String?,
	private val controller: AccountManager,
) : suspend (CoroutineScope) -> Unit {
	public override suspend fun invoke(scope: CoroutineScope) {
		val message =
			when {
				// A missing account wins, even when an email is set.
				account == null -> R.string.account_please_enter_email

				email == null -> R.string.account_add_email

				else -> R.string.account_change_email
			}
		val text = controller.context.getString(message)
		val exception = controller.checkEmailAddress(text, email)
		if (exception != null) {
			controller.signIn(exception, true)
		}
	}
}
