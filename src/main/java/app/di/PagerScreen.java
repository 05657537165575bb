package app.di;

/**
 * The remote config and API client of the purchase screen's first page, as PagerDefinition
 * resolves them; PurchaseProActivity hands both to the pro details presenter in its initial state.
 */
public final class PagerScreen {
    public final SubscriptionConfig remoteConfig;
    public final ApiClient2 apiClient;

    public PagerScreen(SubscriptionConfig remoteConfig, ApiClient2 apiClient) {
        this.remoteConfig = remoteConfig;
        this.apiClient = apiClient;
    }
}
