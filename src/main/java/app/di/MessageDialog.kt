package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/** An account call's failure told in a message with an okay button. */
internal class MessageDialog(
	private val message: String,
) : Function1<DialogBuilder, Unit> {
	public override fun invoke(dialog: DialogBuilder) {
		dialog.setTitle(title = message)
		dialog.setPositiveButton(R.string.button_okay)
	}
}
