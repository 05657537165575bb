package shared

import android.app.admin.DevicePolicyManager
import android.content.Context
import timber.log.Timber

/**
 * The screen lock when the accessibility service is connected but its lock action fails
 * (LockScreenController): the device policy manager locks the screen, which it allows while one
 * of the launcher's components is an active device administrator.
 */
object LockScreenFallback {
    /** Locks the screen through the device policy manager; false when the launcher may not. */
    @JvmStatic
    fun lock(context: Context): Boolean {
        val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        val admin = policyManager?.activeAdmins?.firstOrNull { it.packageName == context.packageName }
        if (policyManager == null || admin == null) {
            Timber.w("lock: the screen lock action failed and the launcher is no device administrator")
            return false
        }
        return try {
            policyManager.lockNow()
            true
        } catch (e: SecurityException) {
            Timber.w(e, "lock: the device policy manager refused to lock")
            false
        }
    }
}
