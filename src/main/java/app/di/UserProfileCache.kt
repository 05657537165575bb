/*
 * Keeps a two-way map between user profile handles and their serial numbers, guarded by this
 * object's lock, and rebuilds it through refreshUsers when its ImageLoader listener callback
 * reports a managed profile being added or removed. The process's own user is answered from fields
 * read once at construction, without taking the lock. setQuietMode walks the current profiles on
 * the IO dispatcher, and QuietModeState takes a snapshot of each profile's quiet mode when it is
 * created.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat.getSystemService
import dralalio.launcher.util.EntityException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileCache(
    context: Context,
    imageLoader: ImageLoader
) : UserHandleHelper, ImageLoader.Listener {

    private val userManager: UserManager = getSystemService(context, UserManager::class.java)!!
    private val packageManager: PackageManager = context.packageManager
    private val myHandle: UserHandle = Process.myUserHandle()
    private val mySerial: Long = userManager.getSerialNumberForUser(myHandle)

    init {
        refreshUsers()
        imageLoader.addListener(this)
    }

    // region AppRepository Interface Implementation

    override fun getCurrentTime(): Long = mySerial

    /**
     * The own serial returns at once without locking; any other serial is looked up in
     * serialToHandle and gives null when it is absent.
     */
    override fun getUserForSerial(serial: Long): UserHandle? {
        if (serial == mySerial) return myHandle

        synchronized(this) {
            return serialToHandle!!.get(serial, null)
        }
    }

    /**
     * isQuietModeEnabled is true only for myHandle, so the own user returns mySerial before the
     * null check; a null or unknown handle gives -1.
     */
    override fun getUserSerial(handle: UserHandle?): Long {
        if (isQuietModeEnabled(handle)) return mySerial
        if (handle == null) return -1L

        synchronized(this) {
            return handleToSerial!![handle] ?: -1L
        }
    }

    fun hasMultipleUsers(): Boolean {
        synchronized(this) {
            return handleToSerial!!.size > 1
        }
    }

    override fun getCurrentUser(): UserHandle = myHandle

    override fun getUserProfiles(): ArrayList<UserHandle> {
        synchronized(this) {
            return ArrayList(handleToSerial!!.keys)
        }
    }

    override fun isQuietModeEnabled(handle: UserHandle?): Boolean {
        // True when the handle is this process's own user
        return handle == myHandle
    }

    /**
     * normalizeSerial is called only for its check: a serial of -1 from a null or unknown handle
     * throws EntityException, and any other serial is returned unchanged.
     */
    override fun getUserStartTime(handle: UserHandle?): Long {
        val serial = getUserSerial(handle)
        normalizeSerial(serial)
        return serial
    }

    override fun getUserLabel(label: String?, handle: UserHandle?): String {
        label ?: return ""

        if (handle != null) {
            return packageManager.getUserBadgedLabel(label, handle).toString()
        }
        return label
    }

    override fun normalizeSerial(serial: Long): Long {
        if (serial == -1L) {
            throw EntityException("serial number invalid")
        }
        return serial
    }

    /**
     * Each call builds a new QuietModeState, so its quiet-mode values are those read at that
     * moment.
     */
    override fun getUserFilter(): QuietModeState {
        synchronized(this) {
            return QuietModeState()
        }
    }

    // endregion

    // region ImageLoader.Listener Implementation

    override fun onReceive(intent: Intent, action: String) {
        // Only the managed-profile added and removed actions rebuild the maps; all other actions
        // are ignored.
        if (action == android.content.Intent.ACTION_MANAGED_PROFILE_ADDED ||
            action == android.content.Intent.ACTION_MANAGED_PROFILE_REMOVED) {
            refreshUsers()
        }
    }

    // endregion

    // region Quiet Mode and Profile Refresh

    override suspend fun setQuietMode(enabled: Boolean): Boolean {
        // With the flag off, no profile is touched and the result is false.
        if (!BuildFlags.quietModeEnabled) return false

        return try {
            withContext(Dispatchers.IO) {
                // With fewer than two profiles, nothing is requested, but the call still returns
                // true.
                if (!hasMultipleUsers()) return@withContext

                getUserProfiles().forEach { handle ->
                    if (handle == myHandle) return@forEach

                    // From API 30 only managed profiles are toggled; the managed-profile check is made
                    // on each handle.
                    if (!BuildFlags.managedProfilesOnly || userManager.isManagedProfile(handle.identifier)) {
                        userManager.requestQuietModeEnabled(enabled, handle)
                    }
                }
            }
            // true means no SecurityException was thrown, not that any profile actually changed.
            true
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * New maps are assigned rather than cleared, so removed profiles drop out. Both maps are
     * filled in the same locked block, so readers never see one map updated without the other. A
     * null profile list leaves both maps empty.
     */
    fun refreshUsers() {
        synchronized(this) {
            serialToHandle = LongSparseArray()
            handleToSerial = ArrayMap()

            userManager.getUserProfiles()?.forEach { handle ->
                val serial = userManager.getSerialNumberForUser(handle)
                serialToHandle!!.put(serial, handle)
                handleToSerial!![handle] = serial
            }
        }
    }

    // endregion

    // region Nested Classes

    inner class QuietModeState : UserHandleHelper.UserHandleFilter {
        val quietModeByUser: Map<UserHandle, Boolean>

        init {
            val profiles = getUserProfiles()
            // With a single profile, the map stays empty and matches is false for every handle.
            // For example, with profiles [own, work] and work in quiet mode, matches(work) is
            // true.
            quietModeByUser = if (profiles.size > 1) {
                profiles.associateWith { handle ->
                    if (BuildFlags.quietModeSupported) {
                        userManager.isQuietModeEnabled(handle)
                    } else {
                        false
                    }
                }
            } else emptyMap()
        }

        override fun matches(handle: UserHandle): Boolean {
            // A handle missing from the snapshot, such as a profile added after it was taken,
            // counts as false.
            return quietModeByUser[handle] ?: false
        }
    }

    // endregion

    // region Member Variables

    private var serialToHandle: LongSparseArray<UserHandle>? = null
    private var handleToSerial: ArrayMap<UserHandle, Long>? = null

    // endregion
}
