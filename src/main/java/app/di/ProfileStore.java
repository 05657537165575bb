package app.di;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * The profile store's dependencies: the activity resolver, the database, analytics, the app scope and
 * the worker pool, as DatabaseServiceFactory resolves them.
 */
public final class ProfileStore {
    public final ActivityInfoResolver activityInfoResolver;
    public final Database database;
    public final AnalyticsTracker2 analyticsTracker2;
    public final CoroutineScope coroutineScope;
    public final WorkerPool workerPool;

    public ProfileStore(ActivityInfoResolver activityInfoResolver, Database database, AnalyticsTracker2 analyticsTracker2, CoroutineScope coroutineScope, WorkerPool workerPool) {
        this.activityInfoResolver = activityInfoResolver;
        this.database = database;
        this.analyticsTracker2 = analyticsTracker2;
        this.coroutineScope = coroutineScope;
        this.workerPool = workerPool;
    }
}
