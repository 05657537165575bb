package app.di

import android.app.AppOpsManager
import android.os.Build
import androidx.annotation.RequiresApi

/** App-op checks that need a newer API than the launcher's oldest. */
object AppOpsCompat {

    /**
     * The usage-stats op of the package for the uid, checked without noting it (Android 10+'s
     * unsafeCheckOpNoThrow, which reads the current mode).
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun checkOp(appOps: AppOpsManager, uid: Int, packageName: String): Int =
        appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName)
}
