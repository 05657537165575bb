package app.di

import android.app.Activity
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The app's runtime-permission service (PermissionManager implements it): checks, requests that
 * suspend until the user answers, and the results that the activities hand back to it.
 */
interface PermissionChecker {
    val hasLocationPermission: Boolean
    val hasTelephony: Boolean

    fun hasUsageStatsPermission(): Boolean

    /** True when the permission is granted; a permanent denial shows the permission's dialog. */
    suspend fun requestPermission(permission: String): Boolean

    /**
     * Requests [permission] as the one-argument form does; when it is not granted, a message tells
     * the user what can't work without it ([deniedMessageRes]).
     */
    suspend fun requestPermission(permission: String, deniedMessageRes: Int): Boolean {
        val granted = requestPermission(permission)
        if (!granted) {
            withContext(Dispatchers.Main) {
                val context = GlobalContext.get().get<Context>()
                Toast.makeText(context, deniedMessageRes, Toast.LENGTH_LONG).show()
            }
        }
        return granted
    }

    suspend fun checkPermissionState(permission: String): PermissionState

    fun hasCalendarPermission(): Boolean

    fun isPermissionGranted(permission: String): Boolean

    fun addListener(listener: PermissionListener)

    fun removeListener(listener: PermissionListener)

    /** What the permission group is needed for, as the user reads it. */
    fun getPermissionDetails(group: String): CharSequence

    /** Hands the results of a permission request to the listeners, one permission at a time. */
    fun onRequestPermissionsResult(activity: Activity, permissions: Array<String>, grantResults: IntArray)

    /** Told of each permission's result. */
    interface PermissionListener {
        fun onPermissionResult(activity: Activity, permission: String, result: Boolean)
    }

    enum class PermissionState {
        GRANTED,
        DENIED_ONCE,
        DENIED_ALWAYS,
    }
}
