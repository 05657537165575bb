package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The "You were signed out" dialog's cancel button (SignOutErrorHandler): the user doesn't sign in again, so the
 * account no longer asks for it (the session's re-login flag, which the sign-in card follows, is cleared).
 */
class SignOutCancelAction(private val account: AccountManager, completion: Continuation<*>?) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) = account.session.clearReauthFlag()
}
