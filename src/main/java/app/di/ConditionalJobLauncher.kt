package app.di

/**
 * Launches the package update job only if the app is set as default launcher.
 */
suspend fun AppListBase.launchIfEnabled() {
    // Returns without building or enqueuing a job unless the default-launcher check passes.
    if (!actionRegistry.checkDefaultLauncher()) return
    val deps = jobDependencies
    val job = PackageUpdateJob(
        jobContext,
        this,
        deps.repository,
        deps.preferences,
        deps.iconCache,
        deps.labelCache,
        deps.dispatcher,
        deps.scope,
    )
    // The job is enqueued, not run here.
    reorderable().enqueue(job)
}
