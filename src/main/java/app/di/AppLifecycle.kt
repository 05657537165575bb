package app.di

import dralalio.launcher.model.HomeActivityLifecycleCallbacks

/**
 * The launcher's lifecycle hubs: [lifecycle] fans the app's start/stop out to its observers,
 * [homeCallbacks] the HOME activity's. Each hub is attached as an observer to the
 * androidx Lifecycle it follows.
 */
class AppLifecycle {
    val lifecycle = HomeActivityLifecycleCallbacks()

    private val home = HomeActivityLifecycleCallbacks()

    fun homeCallbacks(): HomeActivityLifecycleCallbacks = home
}
