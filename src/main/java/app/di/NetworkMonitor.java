/*
 * Abstracts a billing client. Callers register a listener and check connectivity and subscription
 * support. They can then launch purchase flows, query SKU details and history, and restore, find
 * or acknowledge purchases. The asynchronous calls take a continuation for their result.
 */
package app.di;

import dralalio.launcher.util.PvException;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface NetworkMonitor {
    public void addListener(dralalio.launcher.ui.LauncherBaseActivity context);

    public boolean isConnected();

    public boolean isSubscriptionSupported();

    public Object launchBillingFlow(androidx.appcompat.app.AppCompatActivity context, com.android.billingclient.api.ProductDetails sku,
                                    String purchaseToken, String upgradeSku, Continuation $completion);

    public Object restorePurchases(Continuation<? super Unit> $completion);

    public Object queryPurchaseHistory(String itemType,
                                       Continuation<? super List<? extends PurchaseHistoryRecord>> $completion);


    public Serializable querySkuDetails(Collection skuIds, Continuation $completion);

    public void removeListener(BillingCallback context);

    /**
     * Receives purchase updates together with a result handler, and a signal once billing is
     * ready.
     */
    public interface BillingCallback {

        public Object onPurchasesUpdated(Collection purchases, Continuation resultHandler);

        public void onBillingReady();
    }

    /**
     * Declares PvException, so callers must handle acknowledgement failures.
     */
    public Object acknowledgePurchase(Purchase purchase, Continuation<? super Unit> $completion) throws PvException;

    public Serializable getSavedState(Continuation $completion);

    public Object findPurchase(String productId, Continuation<? super Purchase> $completion);
}
