package app.di

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The links check's "Change open by default" (DomainVerificationAction): the system's page where the
 * user lets the launcher open its links (Android 12 on). The continuation is the decompiled call's.
 */
class OpenByDefaultAction(completion: Continuation<*>?) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        val context = dialog.context
        val settings = Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:" + context.packageName))
        ActivityLauncher.launch(context, settings, view)
    }
}
