package app.di

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/** The app's build and device facts; its companion is loaded before device checks. */
class ApplicationSource(val context: Context) {
    /** Notification summaries need more memory than a low-RAM device gives (the settings say so). */
    val supportsNotificationSummary: Boolean
        get() = !(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    companion object {
        /** The device's maker and model, as a support mail names it. */
        val deviceModel: String
            get() = "${Build.MANUFACTURER} ${Build.MODEL}"

        /** The Android release and its API level. */
        val osVersion: String
            get() = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    }
}
