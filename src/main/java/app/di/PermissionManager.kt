/*
 * Answers permission questions and drives permission requests. Checks go through ContextCompat or
 * AppOpsManager. requestPermission first resolves a state through checkPermissionState; on a
 * permanent denial it maps the permission to its group and opens a tutorial dialog through the
 * DialogHost. System results arrive in onRequestPermissionsResult, which passes each permission's
 * outcome to every registered listener, all held in one shared list.
 */
package app.di

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.util.SwitchCaseException
import app.di.requestPermission as awaitPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PermissionManager(
    private val context: Context,
    val scope: AppLifecycle,
    private val host: DialogHost,
    private val packageManager: PackageManager,
    val dispatcher: CacheStore4,
) : PermissionChecker {

    @VisibleForTesting
    val listeners = ArrayList<PermissionChecker.PermissionListener>()

    override val hasLocationPermission: Boolean
        get() = isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    override val hasTelephony: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    /**
     * The flag picks which AppOps check runs. Either way, any mode other than MODE_ALLOWED, such
     * as MODE_IGNORED or MODE_DEFAULT, makes this return false.
     */
    override fun hasUsageStatsPermission(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val op = if (FeatureFlags.usePreciseUsageCheck) {
            AppOpsCompat.checkOp(appOps, android.os.Process.myUid(), context.packageName)
        } else {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.packageName,
            )
        }
        return op == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Returns true only for GRANTED. A permanent denial shows the dialog and still returns false,
     * so callers must re-check after the user acts. A permission missing from the group mapping
     * throws SwitchCaseException, but only on the DENIED_ALWAYS path.
     */
    override suspend fun requestPermission(permission: String): Boolean {
        val state = checkPermissionState(permission)

        when (state) {
            PermissionChecker.PermissionState.GRANTED -> {
                return true
            }

            PermissionChecker.PermissionState.DENIED_ONCE -> {
                return false
            }

            PermissionChecker.PermissionState.DENIED_ALWAYS -> {
                val group = when (permission) {
                    Manifest.permission.ACCESS_COARSE_LOCATION -> Manifest.permission_group.LOCATION
                    Manifest.permission.READ_CALENDAR -> Manifest.permission_group.CALENDAR
                    Manifest.permission.READ_CONTACTS -> Manifest.permission_group.CONTACTS
                    Manifest.permission.POST_NOTIFICATIONS -> Manifest.permission_group.NOTIFICATIONS
                    Manifest.permission.BLUETOOTH_CONNECT -> "android.permission-group.NEARBY_DEVICES"
                    else -> throw SwitchCaseException(permission)
                }
                showPermissionDialog(group)
            }
        }

        return false
    }

    private suspend fun showPermissionDialog(group: String) {
        // Label and icon loading runs on the IO dispatcher. An unknown group still produces a
        // dialog, with no icon and placeholder text, rather than failing.
        val details = withContext(Dispatchers.IO) {
            try {
                val pr =
                    packageManager.getPermissionGroupInfo(group, PackageManager.GET_META_DATA)
                TutorialContent(
                    text = pr.loadLabel(packageManager),
                    icon = pr.loadIcon(packageManager),
                )
            } catch (e: PackageManager.NameNotFoundException) {
                TutorialContent(
                    icon = null,
                    text = "???",
                )
            }
        }

        // The model gets this manager and the group, so the dialog can call back into it, for
        // example for getPermissionDetails(group).
        val model = PermissionTutorialAction(details, this@PermissionManager, group)

        DialogHost.DialogHostKt.createViewModelFor(host, model)
    }

    /**
     * A granted permission returns at once without suspending. Otherwise the imported
     * awaitPermissionState gets up to 10,000 ms. A timeout yields null, which is reported as
     * DENIED_ONCE rather than as an error.
     */
    override suspend fun checkPermissionState(
        permission: String,
    ): PermissionChecker.PermissionState = when {
        isPermissionGranted(permission) -> {
            PermissionChecker.PermissionState.GRANTED
        }
        else -> withTimeoutOrNull(10_000L) {
            awaitPermissionState(permission)
        } ?: PermissionChecker.PermissionState.DENIED_ONCE
    }

    override fun hasCalendarPermission(): Boolean {
        return isPermissionGranted(Manifest.permission.READ_CALENDAR)
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Duplicate adds are ignored, so each listener is notified once per permission result.
     */
    override fun addListener(listener: PermissionChecker.PermissionListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: PermissionChecker.PermissionListener) {
        listeners.remove(listener)
    }

    /**
     * The group strings here match those produced in requestPermission, including the literal
     * nearby-devices group. Any other group falls back to the generic details text.
     */
    override fun getPermissionDetails(group: String): CharSequence {
        val res = when (group) {
            Manifest.permission_group.CONTACTS -> R.string.permission_details_contacts
            Manifest.permission_group.CALENDAR -> R.string.permission_details_calendar
            Manifest.permission_group.LOCATION -> R.string.permission_details_location
            Manifest.permission_group.NOTIFICATIONS -> R.string.permission_details_send_notifications
            "android.permission-group.NEARBY_DEVICES" -> R.string.permission_details_nearby_devices
            else -> R.string.permission_details_unknown
        }
        return context.getText(res)
    }

    override fun onRequestPermissionsResult(
        activity: Activity, permissions: Array<String>, grantResults: IntArray,
    ) {
        // The two arrays are read pairwise by index, so a size mismatch throws
        // IllegalArgumentException before any listener runs.
        require(permissions.size == grantResults.size)
        for (i in permissions.indices) {
            val permission = permissions[i]
            val result = grantResults[i] == PackageManager.PERMISSION_GRANTED

            // Iterating from the end means a listener that removes itself during its callback does
            // not shift the ones still to be visited. With [A, B, C], if C removes itself at j=2,
            // j=1 still reaches B.
            for (j in listeners.indices.reversed()) {
                val listener = listeners[j]
                listener.onPermissionResult(activity, permission, result)
            }
        }
    }

    companion object

}
