package app.di

/**
 * Keeps the launcher's activities that are in the foreground: a trackable activity adds itself to
 * [refreshables] in onResume and removes itself in onPause, so a refresh reaches only the
 * activity that the user sees.
 */
class ActivityTracker {
    @JvmField
    val refreshables: MutableSet<Refreshable> = LinkedHashSet()
}
