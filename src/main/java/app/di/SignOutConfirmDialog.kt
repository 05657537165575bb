package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * Sign out confirmation: shows the sign-out description and a "Sign Out" button.
 */
internal object SignOutConfirmDialog : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialogBuilder: DialogBuilder) {
		dialogBuilder.setContentRes(R.string.are_you_sure)
		dialogBuilder.setMessage(R.string.account_sign_out_description)
		dialogBuilder.setPositiveButton(R.string.account_sign_out, clearsPreviousDialog = true)
		dialogBuilder.setCustomView(null)
	}
}
