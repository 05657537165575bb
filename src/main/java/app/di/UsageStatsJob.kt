package app.di

import org.koin.core.scope.Scope

/**
 * The usage listener that UsageAnalyticsController keeps (AtAGlanceController's usage stats job): starting it
 * enqueues the weekly usage report upload again, as LauncherMigration's `UsageStatsTracker.start()` does. The
 * controller is built with this job, so the job looks the controller up in the Koin [scope] when it is started.
 */
class UsageStatsJob(private val scope: Scope) {
    fun start() {
        scope.get<UsageStatsTracker>().start()
    }
}
