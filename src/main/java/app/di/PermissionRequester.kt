package app.di

import android.app.Activity
import dralalio.launcher.ui.LauncherPage
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the permission callback reports a result. If the activity reference is already
 * cleared, no request is sent and this stays suspended until cancelled.
 */
suspend fun PermissionManager.requestPermission(permission: String): PermissionState =
    scope.awaitActivity().let { activityRef ->
        suspendCancellableCoroutine { continuation ->
            val listener = object : PermissionListener {
                override fun onResult(activity: Activity, permissionName: String, isGranted: Boolean) {
                    // Unregisters before resuming, so a later callback cannot resume this
                    // continuation a second time.
                    removeListener(this)
                    val state = if (isGranted) {
                        PermissionState.GRANTED
                    } else if (BuildFlags.useRationale && activity.shouldShowRequestPermissionRationale(permissionName)) {
                        PermissionState.DENIED_ONCE
                    } else {
                        PermissionState.DENIED_FOREVER
                    }
                    continuation.resume(state)
                }
            }
            addListener(listener)
            // Cancellation drops the listener so it never resumes a cancelled continuation.
            continuation.invokeOnCancellation { removeListener(listener) }
            (activityRef.get() as LauncherPage?)?.let { activity ->
                PermissionRequestHelper.requestPermissions(
                    activity,
                    arrayOf(permission),
                    5406
                )
            }
        }
    }
