/*
 * Runs at startup through AndroidX App Startup and, only for debuggable builds, turns on
 * StrictMode thread and VM checks that report violations, then plants a Timber debug tree. It also
 * stores the debuggable flag in LauncherApplication.stopped. It declares no dependencies on other
 * initializers.
 */
package dralalio.launcher.core.startup

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StrictMode
import androidx.startup.Initializer
import app.di.SdkVersion
import app.di.VmPolicyApiO
import app.di.VmPolicyApiQ
import app.di.VmPolicyApiS
import dralalio.launcher.core.LauncherApplication
import timber.log.Timber

class DebuggingInitializer : Initializer<Unit> {

    /**
     * NewApi lint is suppressed here, and the version-specific VM checks are instead gated at
     * runtime by the SdkVersion checks below.
     */
    @SuppressLint("NewApi")
    override fun create(context: Context) {
        // This is true only when the FLAG_DEBUGGABLE bit is set in the application flags; without
        // it, no StrictMode or Timber setup happens.
        val debug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // It is assigned in both cases, so it ends up false for non-debuggable builds.
        LauncherApplication.stopped = debug

        // Setup debugging flags
        if (debug) {
            // Debug threads
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyLog()
                    .penaltyDialog()
                    .build()
            )

            // Debug vms
            StrictMode.VmPolicy.Builder().run {
                detectLeakedSqlLiteObjects()
                detectActivityLeaks()
                detectLeakedClosableObjects()
                detectLeakedRegistrationObjects()
                detectFileUriExposure()

                // The three version checks are independent, so a device that meets several levels
                // gets every matching group added to this builder.
                if (SdkVersion.isAtLeastO) {
                    VmPolicyApiO.enableChecks(this)
                }
                if (SdkVersion.isAtLeastQ) {
                    VmPolicyApiQ.enableChecks(this)
                }
                if (SdkVersion.isAtLeastS) {
                    VmPolicyApiS.enableChecks(this)
                }

                // VM violations are only logged, while thread violations also show a dialog.
                penaltyLog()
                StrictMode.setVmPolicy(build())
            }

            // Timber logs
            Timber.plant(Timber.DebugTree())
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
