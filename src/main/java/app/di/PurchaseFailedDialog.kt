package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * Purchase failed dialog: title, contact-support text and an Okay button.
 */
internal object PurchaseFailedDialog : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setContentRes(R.string.purchase_failed_button_contact)
		dialog.setMessage(R.string.restore_purchase_contact_support)
		dialog.setPositiveButton(R.string.button_okay)
	}
}
