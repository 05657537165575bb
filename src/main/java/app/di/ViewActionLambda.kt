/*
 * Ignores the dialog and view and calls refresh(false) on the view model's session.
 */
package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

class ViewActionLambda(
		val viewModel: AccountManager
) : suspend (SimpleSheetDialog, View) -> Unit {
	override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
		viewModel.session.refresh(false)
	}
}
