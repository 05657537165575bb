/*
 * Turns a single runtime permission request into a suspending call that returns a PermissionState.
 * It waits for an activity reference from scope, registers a one-shot listener, then asks the
 * system through ActivityCompat. The listener's result callback resumes the coroutine with a
 * mapped state. If the reference yields no activity, nothing is requested and the call waits for a
 * listener callback or cancellation.
 */
package app.di

import android.app.Activity
import androidx.core.app.ActivityCompat
import dralalio.launcher.ui.LauncherBaseActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PermissionManager.requestPermission(permission: String): PermissionChecker.PermissionState =
    scope.waitForActivity().let { activityRef ->
        suspendCancellableCoroutine { continuation ->
            val listener = object : PermissionChecker.PermissionListener {
                override fun onPermissionResult(activity: Activity, permissionName: String, isGranted: Boolean) {
                    // Removing itself first keeps this one-shot, since a second resume would
                    // throw.
                    removeListener(this)
                    val state = if (isGranted) {
                        PermissionChecker.PermissionState.GRANTED
                    } else if (FeatureFlags.isAtLeastM && activity.shouldShowRequestPermissionRationale(permissionName)) {
                        PermissionChecker.PermissionState.DENIED_ONCE
                    } else {
                        PermissionChecker.PermissionState.DENIED_ALWAYS
                    }
                    continuation.resume(state)
                }
            }
            // Registered before the request so an early result is not missed.
            addListener(listener)
            continuation.invokeOnCancellation { removeListener(listener) }
            (activityRef.get() as LauncherBaseActivity?)?.let { activity ->
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(permission),
                    5406
                )
            }
        }
    }
