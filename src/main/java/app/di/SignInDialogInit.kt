/*
 * Shows a sign-in loading dialog with a loading view. Cancelling is turned off only after show()
 * returns.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

internal object SignInDialogInit : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setTitle("SIGN_IN")
		dialog.setContentRes(R.string.loading)
		val loadingView = LoadingView(null)
		dialog.setLoadingLocation(loadingView)
		val dialogDisplay = dialog.show()
		dialog.setCancelable(false)
	}
}
