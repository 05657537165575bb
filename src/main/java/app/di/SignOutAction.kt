package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The "Sign out" button of the account dialogs: [AccountManager.refreshAccount] signs out, after
 * the confirmation a confirmed account asks for. [completion] is the compiled lambda's
 * continuation slot, unused (callers pass null).
 */
internal class SignOutAction(
	private val controller: AccountManager,
	@Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (SimpleSheetDialog, View) -> Unit {
	constructor(controller: AccountManager) : this(controller, null)

	public override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
		controller.refreshAccount()
	}
}
