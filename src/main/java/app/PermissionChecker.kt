package app

import android.content.Context
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import app.di.DialogTarget
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost

/**
 * Notification access on Android 13 and later: the system keeps the listener access switch of an app
 * that was installed from a file (not by a store) locked as a "restricted setting" until the user
 * allows it on the app's info page. NotificationAccessHelper asks here before it opens the settings.
 */
object PermissionChecker {

    /** Whether the system holds the launcher's notification access switch as a restricted setting. */
    fun isGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false
        val source = try {
            context.packageManager.getInstallSourceInfo(context.packageName).packageSource
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return source == PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE ||
            source == PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE
    }

    /** Tells how to allow the restricted setting; true when the user goes on to the settings. */
    suspend fun requestAccess(dialogs: DialogHost): Boolean {
        val selected = dialogs.pickOption(null) {
            setTitle(R.string.notification_access_restricted_title)
            setMessage(R.string.notification_access_restricted_text)
            setPositiveButton(R.string.notification_onboarding_button_allow_notification_access)
            setNegativeButton(R.string.button_cancel)
        }
        return selected == DialogTarget.POSITIVE
    }
}
