package app.di

/** What the HOME activity is asked to do by [AppLifecycle.recreateChannel]. */
enum class RecreateMode {
    /** Restart the HOME activity, e.g. after a theme or layout setting changed. */
    RECREATE_HOME_ACTIVITY,
}
