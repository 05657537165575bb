package app.di

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * The permission dialog's "change settings" button (PermissionTutorialAction): opens the launcher's
 * page in the system app settings, where a permission denied for good can still be granted. It is the
 * button's suspend action in the JVM form the dialog builder's Java helpers take (it never suspends).
 */
class ButtonActionLambda : (SimpleSheetDialog, View, Continuation<Unit>) -> Any? {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? {
        val context = view.context
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        )
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return Unit
    }
}
