package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What RegistryAction binds as GestureRouter (GestureFactory builds it). Neither this class nor its definition stands in
 * the first commit; only LauncherStateFactory looks it up, to hand it to ProPurchasePresenter2 (its PurchaseModule), which
 * builds its special offer loader (PurchaseOffers) from what this holds, under the presenter's names for them, in the
 * loader's order: the context, the preferences, the remote settings, the Pro licence, the purchase table and the
 * billing client.
 */
public final class GestureRouter {
    public final Context offerConfig;
    public final SharedPreferences offerServer;
    public final SettingsStore offerStorage;
    public final AppRegistry timeSource;
    public final Clock3 localeProvider;
    public final ProductRepository offerNotifier;

    public GestureRouter(Context offerConfig, SharedPreferences offerServer, SettingsStore offerStorage,
            AppRegistry timeSource, Clock3 localeProvider, ProductRepository offerNotifier) {
        this.offerConfig = offerConfig;
        this.offerServer = offerServer;
        this.offerStorage = offerStorage;
        this.timeSource = timeSource;
        this.localeProvider = localeProvider;
        this.offerNotifier = offerNotifier;
    }
}
