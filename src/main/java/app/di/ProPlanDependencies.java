package app.di;

/**
 * The purchase screen's holder for a failed purchase verification: PurchaseProActivity hands its
 * remoteConfig, pathResolver (the purchase verifier), tracker and dispatchers to the panel that
 * reports it; QuadServiceFactory builds it.
 */
public final class ProPlanDependencies {
    public final RemoteConfig remoteConfig;
    public final PathResolver pathResolver;
    public final AnalyticsTracker2 tracker;
    public final AppDispatchers dispatchers;

    public ProPlanDependencies(RemoteConfig remoteConfig, PathResolver pathResolver, AnalyticsTracker2 tracker, AppDispatchers dispatchers) {
        this.remoteConfig = remoteConfig;
        this.pathResolver = pathResolver;
        this.tracker = tracker;
        this.dispatchers = dispatchers;
    }
}
