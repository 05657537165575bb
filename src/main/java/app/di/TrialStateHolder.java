package app.di;

/**
 * The purchase screen's holder for a failed refresh of the user's data: PurchaseProActivity hands
 * its remoteConfig, stateValue (the analytics tracker) and clock (the dispatchers) to the panel
 * that offers to manage the purchase; ServiceFactory2 builds it.
 */
public final class TrialStateHolder {
    public final RemoteConfig remoteConfig;
    public final AnalyticsTracker2 stateValue;
    public final AppDispatchers clock;

    public TrialStateHolder(RemoteConfig remoteConfig, AnalyticsTracker2 stateValue, AppDispatchers clock) {
        this.remoteConfig = remoteConfig;
        this.stateValue = stateValue;
        this.clock = clock;
    }
}
