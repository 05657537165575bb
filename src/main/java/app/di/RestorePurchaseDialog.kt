package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * Restore purchase dialog: title, body with a help link and a Continue button.
 */
internal object RestorePurchaseDialog : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setContentRes(R.string.restore_membership)
		dialog.setMessageWithLink(
			"https://help.app.example/article/138-restore-purchase",
			R.string.restore_purchase_description,
		)
		dialog.setPositiveButton(R.string.button_continue)
		dialog.setCustomView(null)
	}
}
