package app.di

/**
 * Watches the system state that texts depend on (the device's locales) and tells its
 * [listeners] when it changed, e.g. so that date and time patterns are built again.
 */
interface AnalyticsTracker {
    val listeners: SuspendList<LifecycleCompanion>

    /** Compares the state with the one last seen and tells the listeners if it changed. */
    fun refreshLocaleState()

    interface LifecycleCompanion {
        /** The locale state changed. */
        suspend fun onStateChanged()
    }

    companion object {
        /** Logs the named event through the app's analytics (LauncherDefaultChecker's notice). */
        fun log(tracker: AnalyticsTracker2, event: String) = tracker.logEvent(event)
    }
}
