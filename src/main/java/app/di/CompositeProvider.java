/*
 * A provider that builds a purchase screen state from nine dependencies. Eight come from their own
 * providers, and promo status is resolved from a PreferencesStore.
 */
package app.di;

public final class CompositeProvider implements Provider {
    public final Provider hostInfo;
    public final Provider remoteConfig;
    public final Provider preferences;
    public final Provider analytics;
    public final Provider uiContext;
    public final Provider productIds;
    public final Provider subscriptionRepository;
    public final Provider purchaseRepository;
    public final Provider billing;

    /**
     * Parameter order differs from both the field order and the PurchaseScreenState argument
     * order, so wiring changes must keep each provider paired with its role.
     */
    public CompositeProvider(Provider productIds, PreferencesStore preferences, Provider remoteConfig, Provider uiContext, Provider hostInfo, Provider analytics, Provider billing, Provider purchaseRepository, Provider subscriptionRepository) {
        this.productIds = productIds;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.uiContext = uiContext;
        this.hostInfo = hostInfo;
        this.analytics = analytics;
        this.billing = billing;
        this.purchaseRepository = purchaseRepository;
        this.subscriptionRepository = subscriptionRepository;
    }

    @Override
    public final Object get() {
        // Each call builds a new state and calls get on every provider again. The preferences
        // provider is never called through get; it is handed to PromoStatusResolver.resolve
        // instead.
        return new PurchaseScreenState((ProductIds) this.productIds.get(), PromoStatusResolver.resolve(this.preferences), (RemoteConfig) this.remoteConfig.get(), (UiContext) this.uiContext.get(), (HostInfo) this.hostInfo.get(), (Analytics) this.analytics.get(), (Billing) this.billing.get(), (PurchaseRepository) this.purchaseRepository.get(), (SubscriptionRepository) this.subscriptionRepository.get());
    }
}
