package app.di;

/**
 * What StoreFactory's Koin definition builds from the analytics tracker. The class stands nowhere in the
 * first commit, no module registers that definition and no file reads a member of it: it keeps the
 * tracker it is built with.
 */
public final class StoreAdapter {
    public final AnalyticsTracker analyticsTracker;

    public StoreAdapter(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }
}
