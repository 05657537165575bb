package shared

/**
 * What follows when LockScreenController's "screen lock service broken" dialog (AutoStartHelper's
 * suggestion dialog) closes: unlike the notification listener's dialog, which may open the repair
 * dialog next, the lock gesture offers no retry, so the default listener only returns Unit.
 */
object ServiceBrokenAction {
    @JvmField
    val DEFAULT: () -> Unit = { Unit }
}
