package app.di

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

/**
 * The Play Billing client as the app uses it (BillingClientImpl): the purchases Play reports, their
 * history, the products' details, the purchase flow and the acknowledgement of a purchase. Failures
 * of the billing service come as BrException, a failed acknowledgement as PvException.
 */
interface ProductRepository {
    /** Connected to the billing service. */
    val isReady: Boolean

    /** True when connected; else starts connecting in the background and answers false. */
    fun ensureConnected(): Boolean

    fun addPurchaseUpdateListener(listener: Listener)

    fun showInAppMessages(activity: AppCompatActivity)

    /** Asks Play for the current purchases and tells the listeners when they changed. */
    suspend fun updatePurchases()

    suspend fun findPurchase(productId: String): Purchase?

    suspend fun queryPurchaseHistory(type: String): List<PurchaseHistoryRecord>

    suspend fun queryAllPurchaseHistory(): List<PurchaseHistoryRecord>

    suspend fun queryProductDetails(productIds: Collection<String>): Map<String, ProductDetails>

    suspend fun launchBillingFlow(
        activity: AppCompatActivity,
        productDetails: ProductDetails,
        offerToken: String?,
        oldPurchaseToken: String?,
    )

    suspend fun acknowledgePurchase(purchase: Purchase)

    interface Listener {
        /** The purchases Play reports changed. */
        suspend fun onPurchasesUpdated(purchases: Collection<*>)

        /**
         * The billing service (re)connected: whatever was loaded from it may be stale. (Not named
         * refresh: ProPurchasePresenter2 is both a listener and the ActionRunner, whose refresh is
         * the Pro feature alert.)
         */
        fun onConnected()
    }
}
