package app.di

import android.app.ActivityManager
import android.content.Context

/** The app's build and device facts; its companion is loaded before device checks. */
class ApplicationSource(val context: Context) {
    /** Notification summaries need more memory than a low-RAM device gives (the settings say so). */
    val supportsNotificationSummary: Boolean
        get() = !(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

    companion object
}
