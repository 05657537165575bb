package app.di;

/**
 * The purchase screen's services for its locked (paywall) view, as PairServiceFactory resolves them:
 * PurchaseProActivity hands the paywall config and the analytics tracker to PurchaseProScreen.
 */
public final class PaywallViewModel {
    public final PaywallConfig config;
    public final AnalyticsTracker2 tracker;

    public PaywallViewModel(PaywallConfig config, AnalyticsTracker2 tracker) {
        this.config = config;
        this.tracker = tracker;
    }
}
