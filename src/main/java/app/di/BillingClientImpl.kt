package app.di

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import dralalio.launcher.util.BrException
import dralalio.launcher.util.PvException
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Bridges the billing service connection to the app: queries purchases, purchase history and
 * product details, launches purchase flows and acknowledges purchases, and turns service results
 * into BrException or PvException for callers.
 */
class BillingClientImpl(
    val scope: CoroutineScope,
    context: Context,
    val analytics: AnalyticsTracker2,
) : ProductRepository, PurchasesUpdatedListener {

    /**
     * Last purchase list seen by updatePurchases. It stays null until the first successful query,
     * and it is only replaced when a new query returns a list that differs from it.
     */
    var purchases: List<Purchase>? = null

    /**
     * Plain ArrayList that is never synchronized. Listeners are notified from coroutines on scope,
     * so adding to it while a notification runs depends on the scope's dispatcher.
     */
    val listeners = ArrayList<ProductRepository.Listener>()
    val connectionState: BillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    val purchaseRepository = BillingConnection(connectionState, analytics)

    // Receives the purchases-updated results while a billing flow is open
    val updateChannel: Lazy<Channel<BillingResult>> = lazy(LazyThreadSafetyMode.NONE) {
        Channel(Channel.CONFLATED)
    }

    init {
        // Connecting starts as soon as the object is built. Until that finishes, isReady is false
        // and queries return empty lists or disconnected errors.
        launchUpdatePurchases()
    }

    override fun showInAppMessages(activity: AppCompatActivity) {
        val categories = HashSet<Int>()
        categories.add(2)
        // Category 2 (transactional messages) is the only category requested.
        val params = InAppMessageParams.newBuilder()
        for (category in ArrayList(Collections.unmodifiableList(ArrayList(categories)))) {
            params.addInAppMessageCategoryToShow(category)
        }
        val callback = InAppMessageResponseListener { result: InAppMessageResult ->
            Timber.d("in-app message result: %d", result.responseCode)
        }
        val billing = connectionState
        // When not ready the call only checks the log level and returns, so the caller gets no
        // callback. The billing client places the message over this activity's window.
        if (!billing.isReady) {
            Log.isLoggable("BillingClient", 5)
        } else {
            billing.showInAppMessages(activity, params.build(), callback)
        }
    }

    override suspend fun updatePurchases() {
        // Uses list equality, so listeners are told only when the contents differ. An unchanged
        // list, or an empty list from a disconnected client that matches an already-empty cache,
        // notifies no one.
        val updated = queryPurchasesInternal()
        if (updated == purchases) return
        purchases = updated
        Timber.d("updating purchases")
        listeners.forEach { it.onPurchasesUpdated(updated) }
    }

    suspend fun queryPurchasesInternal(): List<Purchase> {
        val billing = connectionState
        // When disconnected this returns an empty list, not an error. updatePurchases may then
        // replace a non-empty cache with empty and notify listeners.
        if (!billing.isReady) return emptyList()
        val inappBuilder = QueryPurchasesParams.newBuilder()
        inappBuilder.setProductType("inapp")
        val inapp = queryPurchasesOfType(billing, inappBuilder.build())
        val subsBuilder = QueryPurchasesParams.newBuilder()
        subsBuilder.setProductType("subs")
        val subs = queryPurchasesOfType(connectionState, subsBuilder.build())
        // In-app purchases come first, then subscriptions. findPurchase returns the first match in
        // that order.
        return inapp + subs
    }

    override suspend fun findPurchase(productId: String): Purchase? {
        // Refreshes before searching, so the result reflects the service, not only the cache. When
        // disconnected the cache may already be empty.
        updatePurchases()
        return purchases?.firstOrNull { BillingUtilsKt.firstProductId(it) == productId }
    }

    // The purchases Play reports for one product type; a failed query gives an empty list.
    private suspend fun queryPurchasesOfType(billing: BillingClient, params: QueryPurchasesParams): List<Purchase> {
        val deferred = CompletableDeferred<List<Purchase>>()
        billing.queryPurchasesAsync(params) { result, list ->
            deferred.complete(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
        }
        return deferred.await()
    }

    override suspend fun queryPurchaseHistory(type: String): List<PurchaseHistoryRecord> {
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val deferred = CompletableDeferred<Pair<BillingResult, List<PurchaseHistoryRecord>?>>()
        val billing = connectionState
        // The billing client answers a disconnected client, a timeout or a failed call through
        // the same callback, which completes the deferred.
        billing.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()) { r, records ->
            deferred.complete(Pair(r, records))
        }
        val result = deferred.await()
        val billingResult = result.first
        val code = billingResult.responseCode
        // Response code -1 means the connection was lost: the error is reported and a reconnect is
        // launched. Codes 2 and 6 still throw, but are not reported.
        if (code != -1) {
            if (code == 0) {
                return result.second ?: emptyList()
            }
            if (code != 2 && code != 6) {
                ErrorReporter.reportError(BrException(billingResult))
            }
        } else {
            ErrorReporter.reportError(BrException(billingResult))
            launchUpdatePurchases()
        }
        // Every non-zero code ends here, so callers only ever get a list on success.
        throw BrException(billingResult)
    }

    override suspend fun queryAllPurchaseHistory(): List<PurchaseHistoryRecord> {
        // The two queries run one after another. If the in-app query throws, the subscription
        // query never runs.
        val inapp = queryPurchaseHistory("inapp")
        val subs = queryPurchaseHistory("subs")
        return inapp + subs
    }

    suspend fun queryProductDetailsOfType(type: String, productIds: Collection<String>): List<ProductDetails> {
        // An empty id collection returns empty at once without touching the service.
        if (productIds.isEmpty()) return emptyList()
        val isSubs = type == "subs"
        val billing = connectionState
        // For subscriptions only, a missing product-details feature or a missing connection gives
        // an empty list instead of an error. In-app queries continue and fail through the callback
        // further down.
        if (isSubs && billing.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode != 0
        ) {
            return emptyList()
        }
        val queryBuilder = QueryProductDetailsParams.newBuilder()
        val products = productIds.map { id ->
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(id)
            productBuilder.setProductType(type)
            // Here type is always "inapp" or "subs", coming from queryProductDetails; the billing
            // client refuses an empty list or products of mixed types.
            productBuilder.build()
        }
        queryBuilder.setProductList(products)
        val query = queryBuilder.build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()
        // A disconnected client, a missing product-details feature, a timeout or a failed call
        // are all answered through this callback.
        billing.queryProductDetailsAsync(query) { r, list ->
            deferred.complete(Pair(r, list))
        }
        val result = deferred.await()
        val billingResult = result.first
        val code = billingResult.responseCode
        if (code != -1) {
            if (code == 0) {
                return result.second ?: emptyList()
            }
            if (code != 2 && code != 6) {
                ErrorReporter.reportError(BrException(billingResult))
            }
        } else {
            // Unlike the other queries, a lost connection (-1) is not reported here. The method
            // only reconnects and then throws.
            launchUpdatePurchases()
        }
        throw BrException(billingResult)
    }

    override suspend fun queryProductDetails(productIds: Collection<String>): Map<String, ProductDetails> {
        // Ids of at least four dot-separated parts with "pro" third and "iap" or "sub" second carry a product type
        val idsByType = productIds.groupBy { id ->
            val parts = id.split(".")
            if (parts.size >= 4 && parts[2] == "pro") {
                when (parts[1]) {
                    "iap" -> "inapp"
                    "sub" -> "subs"
                    else -> null
                }
            } else {
                null
            }
        }
        val details = ArrayList<ProductDetails>()
        for ((type, ids) in idsByType) {
            // One service call is made per type, and the calls run in sequence. An exception for
            // one type discards the details already fetched for other types.
            details.addAll(if (type == null) emptyList() else queryProductDetailsOfType(type, ids))
        }
        // If an id appears under two types, the detail added last wins.
        return details.associateBy { it.productId }
    }

    override suspend fun launchBillingFlow(
        activity: AppCompatActivity,
        productDetails: ProductDetails,
        offerToken: String?,
        oldPurchaseToken: String?,
    ) {
        // Only fresh purchases are logged as a flow opening. Upgrades that pass oldPurchaseToken
        // are not.
        if (oldPurchaseToken == null) {
            AnalyticsTracker2.logEvent(analytics, "pro_purchase_flow_open")
        }
        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        // The product's one-time offer gives the token of an in-app product. An explicit
        // offerToken overrides it. Without either one, build() throws before any flow starts.
        productParamsBuilder.setProductDetails(productDetails)
        if (offerToken != null) {
            productParamsBuilder.setOfferToken(offerToken)
        }
        val singleProduct = Collections.singletonList(productParamsBuilder.build())
        var upgradeBuilder: BillingFlowParams.SubscriptionUpdateParams.Builder? = null
        val productParamsList = ArrayList(singleProduct)
        if (oldPurchaseToken != null) {
            // Replacement mode 3 is sent as "prorationMode" whenever an old purchase is replaced.
            // A fresh purchase sends no update params.
            upgradeBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            upgradeBuilder.setOldPurchaseToken(oldPurchaseToken)
            upgradeBuilder.setReplaceProrationMode(3)
        }
        val flowParams = BillingFlowParams.newBuilder()
        flowParams.setProductDetailsParamsList(productParamsList)
        if (upgradeBuilder != null) {
            flowParams.setSubscriptionUpdateParams(upgradeBuilder.build())
        }
        val billing = connectionState
        // Every failure inside (not connected, unsupported feature, service error, timeout) is
        // sent by the billing client through onPurchasesUpdated instead of being thrown. This
        // matters because the code after the call always waits on updateChannel for one. On
        // success the purchase UI opens, and its outcome reaches onPurchasesUpdated as well.
        billing.launchBillingFlow(activity, flowParams.build())
        val updates = updateChannel.value
        // Suspends until a result arrives. It is either a failure sent synchronously above or the
        // outcome of the purchase UI.
        val result = updates.receive()
        val code = result.responseCode
        Timber.d("onPurchasesUpdated; response code: $code")
        if (code != -1) {
            if (code == 0) {
                updatePurchases()
                return
            }
            // Code 7 still refreshes purchases before throwing, so listeners see the purchase that
            // is already owned. Codes 1, 2 and 6 throw without a report.
            if (code != 1 && code != 2 && code != 6) {
                if (code == 7) {
                    updatePurchases()
                } else {
                    ErrorReporter.reportError(BrException(result))
                }
            }
        } else {
            ErrorReporter.reportError(BrException(result))
            launchUpdatePurchases()
        }
        throw BrException(result)
    }

    @Throws(PvException::class)
    override suspend fun acknowledgePurchase(purchase: Purchase) {
        // Only the product id, acknowledgement flag, auto-renew flag and state are logged. The
        // token, order id and time are masked.
        purchase.purchaseToken.take(6) + "..."
        val productId = BillingUtilsKt.firstProductId(purchase)
        purchase.purchaseTime.toString()
        purchase.orderId
        val description = "Pu(pt='***', pi='" + productId + "', pt=***, oi='***', ia='" +
            purchase.isAcknowledged + "', iar='" + purchase.isAutoRenewing +
            "', ps='" + purchase.purchaseState + "')"
        Timber.d("tryAcknowledgePurchase: $description")

        // Throws IllegalStateException for a purchase that is already acknowledged or whose state
        // is not 1, before any service call is made.
        check(!purchase.isAcknowledged && purchase.purchaseState == 1)

        val token = purchase.purchaseToken
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = AcknowledgePurchaseParams.newBuilder()
        params.setPurchaseToken(token)
        val deferred = CompletableDeferred<BillingResult>()
        val billing = connectionState
        // A disconnected client, an empty token, an unsupported service or a timeout are all
        // answered through this callback.
        billing.acknowledgePurchase(params.build()) { r -> deferred.complete(r) }
        val result = deferred.await()
        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                // Refreshes the cache so listeners see the acknowledged state.
                updatePurchases()
                return
            }
            if (code != 2 && code != 6) {
                ErrorReporter.reportError(BrException(result))
            }
        } else {
            ErrorReporter.reportError(BrException(result))
            launchUpdatePurchases()
        }
        // Transient billing errors map to reason 0 and all others to reason 6. This lets callers
        // decide whether to retry.
        val reason = if (BrException(result).isRetryable()) 0 else 6
        throw PvException(reason, PurchaseInfo(purchase), BrException(result))
    }

    override fun addPurchaseUpdateListener(listener: ProductRepository.Listener) {
        listeners += listener
    }

    override val isReady: Boolean get() = connectionState.isReady

    override fun ensureConnected(): Boolean {
        if (isReady) return true
        // Returns false at once. The connection runs in the background and refreshes listeners
        // when it succeeds.
        launchUpdatePurchases()
        return false
    }

    fun launchUpdatePurchases() {
        scope.launch {
            val connected = purchaseRepository.connect()
            // A null result skips both the refresh and the purchase update. A false result still
            // updates purchases, which then come back empty because the client is not ready.
            if (connected != null) {
                if (connected) {
                    listeners.forEach { it.onConnected() }
                }
                updatePurchases()
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // trySend never suspends and never fails on a conflated channel. The latest result
        // replaces any earlier one that has not been received.
        updateChannel.value.trySend(result)
    }
}
