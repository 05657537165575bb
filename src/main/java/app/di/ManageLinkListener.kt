package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.dialog.DialogBuilder

/** The "Manage purchases" link of the signed-in dialog: opens the customer portal [url]. */
internal class ManageLinkListener(
	private val dialog: DialogBuilder,
	private val url: String,
) : Function1<View, Unit> {
	public override fun invoke(view: View) {
		ActivityLauncher.launch(dialog.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), view)
	}
}
