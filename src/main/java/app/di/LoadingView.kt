package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation

/**
 * The sign-in dialog's content once its loading animation plays: it keeps playing until the
 * account call's answer replaces the dialog (which cancels this). [completion] is the compiled
 * lambda's continuation slot, unused (callers pass null).
 */
internal class LoadingView(
	@Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (SimpleSheetDialog, View) -> Unit {
	public override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
		awaitCancellation()
	}
}
