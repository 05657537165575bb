package app.di

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import org.koin.core.context.GlobalContext

/** The app's build and device facts; its companion is loaded before device checks. */
class ApplicationSource(val context: Context) {
    /** Notification summaries need more memory than a low-RAM device gives (the settings say so). */
    val supportsNotificationSummary: Boolean
        get() = !(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    companion object {
        /** The device's maker and model, as a support mail names it. */
        val deviceModel: String
            get() = "${Build.MANUFACTURER} ${Build.MODEL}"

        /** The installed app's version name, as an error report names it. */
        fun versionName(): String = packageInfo().versionName.orEmpty()

        /** The installed app's version code. */
        fun buildNumber(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

        private fun packageInfo(): PackageInfo {
            val context = GlobalContext.get().get<Context>()
            return context.packageManager.getPackageInfo(context.packageName, 0)
        }

        /** Shows where the launcher was installed from (the install source command). */
        fun show(dialogs: dralalio.launcher.dialog.DialogHost, text: String) =
            dralalio.launcher.dialog.DialogHost.show(dialogs, TextDialogContent("Installation source", text))

        /** The Android release and its API level. */
        val osVersion: String
            get() = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    }
}
