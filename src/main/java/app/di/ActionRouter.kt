package app.di

/**
 * The lock-screen action (LockScreenController, J34): locks the screen on a gesture through the
 * accessibility service, or through the root shell when the workaround is on, and asks the user to
 * turn the service on when it is off.
 */
interface ActionRouter {
    /** The Android version can lock the screen through an accessibility service. */
    fun isSupported(): Boolean

    /** Locks when the gesture's action mode is HOME or ALL; false when the caller handles it. */
    fun lockOnHomeOrAll(): Boolean

    /** Turns the root-shell workaround on or off. */
    fun toggleWorkaround()

    fun isWorkaroundUsable(): Boolean

    fun showEnableDialog()

    /** Asks to turn the lock screen action on (the settings' switch): stored, and the accessibility settings opened while the service is off. */
    fun requestPermission()

    fun isLockScreenActionEnabled(): Boolean

    /** Locks the screen (or starts to); false when it could not even try. */
    fun tryLock(): Boolean
}
