/*
 * An immutable holder that carries seventeen services as one value. The constructor stores each
 * argument in the public final field at the same position, and nothing here checks for null or
 * copies anything. Readers take the services straight from the fields.
 */
package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

/**
 * The services of the purchase screen, resolved once for the activity: PurchaseProActivity hands
 * them, in this order and after itself, to its purchase manager (BillingManager), as
 * PreferencesServicesFactory resolves them.
 */
public final class ActivityDependencies {
    /**
     * Field names do not match their types, so look a field up by its type. The declaration order
     * matches the constructor's parameter order.
     */
    public final AppRegistry billingRepo;
    public final ActionRunner productStore;
    public final PathResolver errorHandler;
    public final Clock3 state;
    public final ApiClient2 offerState;
    public final RemoteConfig accountManager;
    public final AnalyticsTracker2 dispatcherProvider;
    public final HapticFeedback2 planSelector;
    public final HapticSettings serverApi;
    public final ProductRepository networkMonitor;
    public final AppDispatchers onRetry;
    public final Billing dialogs;
    public final DialogHost analytics;
    public final CacheStore paymentFlow;
    public final AccountManager billingClient;
    public final ShortcutStore pendingSkus;
    /**
     * The only platform type in the holder is the SharedPreferences, stored last, as given.
     */
    public final SharedPreferences scope;

    /**
     * All seventeen parameter types differ, from AppRegistry through SharedPreferences, so a
     * caller that swaps two arguments gets a compile error instead of a silently misassigned
     * field.
     */
    public ActivityDependencies(AppRegistry billingRepo, ActionRunner productStore, PathResolver errorHandler, Clock3 state, ApiClient2 offerState, RemoteConfig accountManager, AnalyticsTracker2 dispatcherProvider, HapticFeedback2 planSelector, HapticSettings serverApi, ProductRepository networkMonitor, AppDispatchers onRetry, Billing dialogs, DialogHost analytics, CacheStore paymentFlow, AccountManager billingClient, ShortcutStore pendingSkus, SharedPreferences scope) {
        this.billingRepo = billingRepo;
        this.productStore = productStore;
        this.errorHandler = errorHandler;
        this.state = state;
        this.offerState = offerState;
        this.accountManager = accountManager;
        this.dispatcherProvider = dispatcherProvider;
        this.planSelector = planSelector;
        this.serverApi = serverApi;
        this.networkMonitor = networkMonitor;
        this.onRetry = onRetry;
        this.dialogs = dialogs;
        this.analytics = analytics;
        this.paymentFlow = paymentFlow;
        this.billingClient = billingClient;
        this.pendingSkus = pendingSkus;
        this.scope = scope;
    }
}
