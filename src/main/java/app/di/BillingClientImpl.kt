package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import dralalio.launcher.ui.LauncherPage
import dralalio.launcher.util.BrException
import dralalio.launcher.util.PvException
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Bridges the billing service connection to the app: queries purchases, purchase history and
 * product details, launches purchase flows and acknowledges purchases, and turns service results
 * into BrException or PvException for callers.
 */
class BillingClientImpl(
    val scope: CoroutineScope,
    context: Context,
    val analytics: AnalyticsTracker2,
) : ProductRepository, PurchaseSource {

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
    val connectionState: BillingProcess = BillingProcess(true, context, this)
    val purchaseRepository = PurchaseRepository(connectionState, analytics)

    // Receives the purchases-updated results while a billing flow is open
    val updateChannel: Lazy<Channel<BillingError>> = lazy(LazyThreadSafetyMode.NONE) {
        Channel(Channel.CONFLATED)
    }

    init {
        // Connecting starts as soon as the object is built. Until that finishes, isReady is false
        // and queries return empty lists or disconnected errors.
        launchUpdatePurchases()
    }

    override fun showInAppMessages(activity: LauncherPage) {
        val categories = HashSet<Int>()
        categories.add(2)
        // Category 2 is the only category requested. The list is copied into an ArrayList because
        // the bundle needs an ArrayList of integers.
        val categoryIds = ArrayList(Collections.unmodifiableList(ArrayList(categories)))
        val callback = InAppMessageCallback()
        val billing = connectionState
        // When not ready or unsupported the call only checks the log level and returns, so the
        // caller gets no callback.
        if (!billing.isReady) {
            Log.isLoggable("BillingClient", 5)
        } else if (!billing.supportsInAppMessaging) {
            Log.isLoggable("BillingClient", 5)
        } else {
            val view = activity.findViewById<View>(android.R.id.content)
            val windowToken = view.windowToken
            val rect = Rect()
            // The content view's visible bounds and window token let the in-app message be placed
            // over this activity's window.
            view.getGlobalVisibleRect(rect)
            val bundle = Bundle()
            BundleUtils.putBinder(bundle, "KEY_WINDOW_TOKEN", windowToken)
            bundle.putInt("KEY_DIMEN_LEFT", rect.left)
            bundle.putInt("KEY_DIMEN_TOP", rect.top)
            bundle.putInt("KEY_DIMEN_RIGHT", rect.right)
            bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom)
            bundle.putString("playBillingLibraryVersion", billing.libraryVersion)
            bundle.putIntegerArrayList("KEY_CATEGORY_IDS", categoryIds)
            val handler = billing.uiHandler
            val receiver = InAppMessageResultReceiver(handler, callback)
            // Runs with a 5 second timeout and no timeout callback, so a timed-out message request
            // is dropped without notice.
            billing.executeAsync(ShowInAppMessagesTask(billing, bundle, activity, receiver), 5000L, null, handler)
        }
    }

    override suspend fun updatePurchases() {
        // Uses list equality, so listeners are told only when the contents differ. An unchanged
        // list, or an empty list from a disconnected client that matches an already-empty cache,
        // notifies no one.
        val updated = queryPurchasesInternal()
        if (updated == purchases) return
        purchases = updated
        AppLog.log("updating purchases")
        listeners.forEach { it.onPurchasesUpdated(updated) }
    }

    suspend fun queryPurchasesInternal(): List<Purchase> {
        val billing = connectionState
        // When disconnected this returns an empty list, not an error. updatePurchases may then
        // replace a non-empty cache with empty and notify listeners.
        if (!billing.isReady) return emptyList()
        val inappBuilder = PurchasesQuery.Builder()
        inappBuilder.productType = "inapp"
        val inapp = billing.queryPurchases(PurchasesQuery(inappBuilder)).purchases
        val subsBuilder = PurchasesQuery.Builder()
        subsBuilder.productType = "subs"
        val subs = connectionState.queryPurchases(PurchasesQuery(subsBuilder)).purchases
        // In-app purchases come first, then subscriptions. findPurchase returns the first match in
        // that order.
        return inapp + subs
    }

    override suspend fun findPurchase(productId: String): Purchase? {
        // Refreshes before searching, so the result reflects the service, not only the cache. When
        // disconnected the cache may already be empty.
        updatePurchases()
        return purchases?.firstOrNull { it.productId() == productId }
    }

    override suspend fun queryPurchaseHistory(type: String): List<PurchaseHistoryRecord> {
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val deferred = CompletableDeferred<PurchaseHistoryResult>()
        val callback = PurchaseHistoryCallback(deferred)
        val billing = connectionState
        if (!billing.isReady) {
            // A disconnected client completes the deferred at once. Otherwise either the task's
            // callback, the timeout callback or a failed submit (null future) completes it.
            deferred.complete(PurchaseHistoryResult(BillingResults.SERVICE_DISCONNECTED, null))
        } else if (billing.executeAsync(
                QueryPurchaseHistoryTask(billing, type, callback), 30000L,
                PurchaseHistoryTimeout(callback), billing.callbackHandler()
            ) == null
        ) {
            deferred.complete(PurchaseHistoryResult(billing.connectionErrorResult(), null))
        }
        val result = deferred.await()
        val billingResult = result.billingResult
        val code = billingResult.responseCode
        // Response code -1 means the connection was lost: the error is reported and a reconnect is
        // launched. Codes 2 and 6 still throw, but are not reported.
        if (code != -1) {
            if (code == 0) {
                return result.records ?: emptyList()
            }
            if (code != 2 && code != 6) {
                reportError(BrException(billingResult))
            }
        } else {
            reportError(BrException(billingResult))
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
        if (isSubs && (if (!billing.isReady) BillingResults.SERVICE_DISCONNECTED
                else if (billing.supportsProductDetails) BillingResults.FEATURE_SUPPORTED
                else BillingResults.PRODUCT_DETAILS_UNSUPPORTED).responseCode != 0
        ) {
            return emptyList()
        }
        val queryBuilder = ProductDetailsQuery.Builder()
        val products = productIds.map { id ->
            val productBuilder = ProductDetailsQuery.Product.Builder()
            productBuilder.productId = id
            productBuilder.productType = type
            // Here type is always "inapp" or "subs", coming from queryProductDetails, so this
            // branch and the null checks below do not throw for those callers.
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            ProductDetailsQuery.Product(productBuilder)
        }
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val types = HashSet<String>()
        for (product in products) {
            // "play_pass_subs" may be mixed with any other type, so it is left out of the
            // single-type check.
            if ("play_pass_subs" != product.productType) {
                types.add(product.productType)
            }
        }
        if (types.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        queryBuilder.productList = ImmutableList.copyOf(products)
        val query = ProductDetailsQuery(queryBuilder)
        val deferred = CompletableDeferred<ProductDetailsResult>()
        val callback = ProductDetailsCallback(deferred)
        if (!billing.isReady) {
            callback.onProductDetailsResponse(BillingResults.SERVICE_DISCONNECTED, ArrayList())
        } else if (!billing.supportsProductDetails) {
            Log.isLoggable("BillingClient", 5)
            callback.onProductDetailsResponse(BillingResults.PRODUCT_DETAILS_UNSUPPORTED, ArrayList())
        } else if (billing.executeAsync(
                QueryProductDetailsTask(billing, query, callback), 30000L,
                ProductDetailsTimeout(callback), billing.callbackHandler()
            ) == null
        ) {
            callback.onProductDetailsResponse(billing.connectionErrorResult(), ArrayList())
        }
        val result = deferred.await()
        val billingResult = result.billingResult
        val code = billingResult.responseCode
        if (code != -1) {
            if (code == 0) {
                return result.productDetailsList ?: emptyList()
            }
            if (code != 2 && code != 6) {
                reportError(BrException(billingResult))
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
        val productParamsBuilder = PurchaseFlowParams.ProductParams.Builder()
        productParamsBuilder.productDetails = productDetails
        if (productDetails.oneTimeOffer() != null) {
            // An explicit offerToken overrides the one-time offer's token. Without either one, the
            // null check below throws before any flow starts.
            productParamsBuilder.offerToken = productDetails.oneTimeOffer().offerToken
        }
        if (offerToken != null) {
            productParamsBuilder.offerToken = offerToken
        }
        if (productParamsBuilder.productDetails == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        if (productParamsBuilder.offerToken == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
        }
        val singleProduct = Collections.singletonList(PurchaseFlowParams.ProductParams(productParamsBuilder))
        var upgradeBuilder = PurchaseFlowParams.UpgradeParams.Builder()
        upgradeBuilder.isDefault = true
        val productParamsList = ArrayList(singleProduct)
        if (oldPurchaseToken != null) {
            // With a non-null oldPurchaseToken and no external transaction id, hasOldPurchase is
            // true and hasExternalTransaction is false, so neither check throws, even for an empty
            // token.
            val hasOldPurchase = !(TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null))
            val hasExternalTransaction = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasExternalTransaction) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            if (!hasOldPurchase && !hasExternalTransaction) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }
            val upgradeParams = PurchaseFlowParams.UpgradeParams()
            upgradeParams.oldPurchaseToken = oldPurchaseToken
            // Replacement mode 3 is sent as "prorationMode" whenever an old purchase is replaced.
            // A fresh purchase keeps the default builder, whose replacement mode is assumed to be
            // 0.
            upgradeParams.replacementMode = 3
            upgradeBuilder = PurchaseFlowParams.UpgradeParams.Builder()
            upgradeBuilder.oldPurchaseToken = upgradeParams.oldPurchaseToken
            upgradeBuilder.replacementMode = upgradeParams.replacementMode
        }
        val hasProducts = !productParamsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val first = productParamsList[0]
        for (i in 0 until productParamsList.size) {
            val item = productParamsList[i] ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (i != 0) {
                val details = item.productDetails
                if (details.productType != first.productDetails.productType
                    && details.productType != "play_pass_subs"
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = first.productDetails.json.optString("packageName")
        for (item in productParamsList) {
            if (first.productDetails.productType != "play_pass_subs"
                && item.productDetails.productType != "play_pass_subs"
                && packageName != item.productDetails.json.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = PurchaseFlowParams()
        // A non-empty packageName in the product JSON marks the flow as using extra params. If the
        // service lacks that feature, the flow fails with EXTRA_PARAMS_UNSUPPORTED.
        flowParams.hasPackageName = hasProducts &&
            !productParamsList[0].productDetails.json.optString("packageName").isEmpty()
        flowParams.accountId = null
        flowParams.profileId = null
        flowParams.upgradeParams = upgradeBuilder.build()
        flowParams.skuDetails = ArrayList()
        flowParams.personalizedOffer = false
        flowParams.productParams = ImmutableList.copyOf(productParamsList)
        val billing = connectionState
        // Every failure branch inside sends a result through notifyPurchasesUpdated instead of
        // throwing. This matters because the code after the block always waits on updateChannel
        // for one.
        run flow@{
            if (!billing.isReady) {
                billing.notifyPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
            } else {
                val skuDetailsList = ArrayList<SkuDetails>()
                skuDetailsList.addAll(flowParams.skuDetails)
                val productList = flowParams.productParams
                val skuIterator = skuDetailsList.iterator()
                val skuDetails = if (skuIterator.hasNext()) skuIterator.next() else null
                val productIterator = productList.iterator()
                val firstProduct = (if (productIterator.hasNext()) productIterator.next() else null)
                    as PurchaseFlowParams.ProductParams?
                // No SkuDetails are ever added to the flow params
                if (skuDetails != null) {
                    throw NullPointerException()
                }
                // Never null here: the product list was checked to hold exactly one item above.
                val details = firstProduct!!.productDetails
                val productId = details.productId
                val productType = details.productType
                if (productType == "subs" && !billing.supportsSubscriptions) {
                    Log.isLoggable("BillingClient", 5)
                    billing.notifyPurchasesUpdated(BillingResults.SUBSCRIPTIONS_UNSUPPORTED)
                } else if ((flowParams.accountId != null || flowParams.profileId != null
                        || flowParams.upgradeParams.replacementMode != 0 || flowParams.hasPackageName
                        || flowParams.personalizedOffer) && !billing.supportsExtraParams
                ) {
                    Log.isLoggable("BillingClient", 5)
                    billing.notifyPurchasesUpdated(BillingResults.EXTRA_PARAMS_UNSUPPORTED)
                } else if (skuDetailsList.size > 1 && !billing.supportsMultiItemPurchase) {
                    Log.isLoggable("BillingClient", 5)
                    billing.notifyPurchasesUpdated(BillingResults.MULTI_ITEM_UNSUPPORTED)
                } else if (!productList.isEmpty() && !billing.supportsProductDetails) {
                    Log.isLoggable("BillingClient", 5)
                    billing.notifyPurchasesUpdated(BillingResults.PRODUCT_DETAILS_UNSUPPORTED)
                } else {
                    val extraParamsSupported = billing.supportsExtraParams
                    val handler = billing.uiHandler
                    val future: Future<*>?
                    if (extraParamsSupported) {
                        val apiV9 = billing.supportsApi9
                        val pendingEnabled = billing.pendingPurchasesEnabled
                        val alternativeBilling = billing.alternativeBillingEnabled
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", billing.libraryVersion)
                        val replacementMode = flowParams.upgradeParams.replacementMode
                        if (replacementMode != 0) {
                            bundle.putInt("prorationMode", replacementMode)
                        }
                        if (!TextUtils.isEmpty(flowParams.accountId)) {
                            bundle.putString("accountId", flowParams.accountId)
                        }
                        if (!TextUtils.isEmpty(flowParams.profileId)) {
                            bundle.putString("obfuscatedProfileId", flowParams.profileId)
                        }
                        if (flowParams.personalizedOffer) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                        }
                        if (!TextUtils.isEmpty(flowParams.upgradeParams.oldPurchaseToken)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.upgradeParams.oldPurchaseToken)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("originalExternalTransactionId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        if (apiV9 && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        if (alternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true)
                        }
                        if (!skuDetailsList.isEmpty()) {
                            val detailsTokens = ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            ArrayList<String>()
                            val skuDetailsIterator = skuDetailsList.iterator()
                            if (skuDetailsIterator.hasNext()) {
                                skuDetailsIterator.next()
                                throw NullPointerException()
                            }
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                            }
                            if (skuDetailsList.size > 1) {
                                val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                if (1 < skuDetailsList.size) {
                                    skuDetailsList[1]
                                    throw NullPointerException()
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                        } else {
                            // For a single product these lists get capacity 0 and stay empty, so
                            // "additionalSkus" is left out of the bundle.
                            val additionalSkus = ArrayList<String>(productList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(productList.size - 1)
                            val detailsTokens = ArrayList<String>()
                            val offerTokens = ArrayList<String>()
                            val serializedDocIds = ArrayList<String>()
                            for (i in 0 until productList.size) {
                                val item = productList[i] as PurchaseFlowParams.ProductParams
                                val itemDetails = item.productDetails
                                if (!itemDetails.detailsToken.isEmpty()) {
                                    detailsTokens.add(itemDetails.detailsToken)
                                }
                                // Each product contributes its offer token, so
                                // "SKU_OFFER_ID_TOKEN_LIST" is always set in this branch. That
                                // requires supportsOfferTokens below.
                                offerTokens.add(item.offerToken)
                                val serializedDocId = itemDetails.serializedDocId
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    serializedDocIds.add(serializedDocId)
                                }
                                if (i > 0) {
                                    additionalSkus.add((productList[i] as PurchaseFlowParams.ProductParams).productDetails.productId)
                                    additionalSkuTypes.add((productList[i] as PurchaseFlowParams.ProductParams).productDetails.productType)
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                        }
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billing.supportsOfferTokens) {
                            billing.notifyPurchasesUpdated(BillingResults.OFFER_TOKEN_UNSUPPORTED)
                            return@flow
                        }
                        if (skuDetails != null) {
                            throw NullPointerException()
                        }
                        val firstDetails = firstProduct.productDetails
                        val hasSkuPackageName: Boolean
                        if (!TextUtils.isEmpty(firstDetails.json.optString("packageName"))) {
                            bundle.putString("skuPackageName", firstDetails.json.optString("packageName"))
                            hasSkuPackageName = true
                        } else {
                            hasSkuPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        val intent: Intent? = activity.intent
                        if (intent == null) {
                            Log.isLoggable("BillingClient", 5)
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", proxyPackage)
                            try {
                                // Records which package proxied the purchase and its version. A
                                // package that is not installed is recorded as "package not found"
                                // instead of failing the flow.
                                bundle.putString(
                                    "proxyPackageVersion",
                                    billing.context.packageManager.getPackageInfo(proxyPackage, 0).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        // The highest API level the service supports for this request is chosen:
                        // 17 with product details, 15 with a package name, then 9, then 6.
                        val apiVersion = if (billing.supportsProductDetails && !productList.isEmpty()) 17
                        else if (billing.supportsApi15 && hasSkuPackageName) 15
                        else if (billing.supportsApi9) 9 else 6
                        future = billing.executeAsync(
                            LaunchFlowTask(billing, apiVersion, productId, productType, flowParams, bundle),
                            5000L, null, handler
                        )
                    } else {
                        future = billing.executeAsync(
                            LegacyLaunchFlowTask(billing, productId, productType), 5000L, null, handler
                        )
                    }
                    try {
                        // Blocks the calling thread for up to 5 seconds while waiting on the
                        // future. A null future, from a failed submit, throws
                        // NullPointerException, which is reported as SERVICE_DISCONNECTED below.
                        val response = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode = BillingHelper.getResponseCode(response, "BillingClient")
                        val debugMessage = BillingHelper.getDebugMessage(response, "BillingClient")
                        if (responseCode != 0) {
                            Log.isLoggable("BillingClient", 5)
                            val error = BillingError()
                            error.responseCode = responseCode
                            error.debugMessage = debugMessage
                            billing.notifyPurchasesUpdated(error)
                            return@flow
                        }
                        // On success the buy intent is handed to ProxyBillingActivity. Its result
                        // later reaches onPurchaseUpdateResult, which wakes the receive below.
                        val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                        proxyIntent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(proxyIntent)
                    } catch (e: TimeoutException) {
                        Log.isLoggable("BillingClient", 5)
                        billing.notifyPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                    } catch (e: CancellationException) {
                        Log.isLoggable("BillingClient", 5)
                        billing.notifyPurchasesUpdated(BillingResults.SERVICE_TIMEOUT)
                    } catch (e: Exception) {
                        Log.isLoggable("BillingClient", 5)
                        billing.notifyPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED)
                    }
                }
            }
        }
        val updates = updateChannel.value
        // Suspends until a result arrives. It is either a failure sent synchronously above or the
        // outcome of the purchase UI.
        val result = updates.receive()
        val code = result.responseCode
        AppLog.log("onPurchasesUpdated; response code: $code")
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
                    reportError(BrException(result))
                }
            }
        } else {
            reportError(BrException(result))
            launchUpdatePurchases()
        }
        throw BrException(result)
    }

    @Throws(PvException::class)
    override suspend fun acknowledgePurchase(purchase: Purchase) {
        // Only the product id, acknowledgement flag, auto-renew flag and state are logged. The
        // token, order id and time are masked.
        purchase.purchaseToken.take(6) + "..."
        val productId = purchase.productId()
        purchase.purchaseTime.toString()
        purchase.orderId
        val description = "Pu(pt='***', pi='" + productId + "', pt=***, oi='***', ia='" +
            purchase.isAcknowledged + "', iar='" + purchase.isAutoRenewing +
            "', ps='" + purchase.purchaseState + "')"
        AppLog.log("tryAcknowledgePurchase: $description")

        // Throws IllegalStateException for a purchase that is already acknowledged or whose state
        // is not 1, before any service call is made.
        check(!purchase.isAcknowledged && purchase.purchaseState == 1)

        val token = purchase.purchaseToken
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = AcknowledgeParams()
        params.purchaseToken = token
        val deferred = CompletableDeferred<BillingError>()
        val callback = AcknowledgeCallback(deferred)
        val billing = connectionState
        if (!billing.isReady) {
            callback.onAcknowledgeResponse(BillingResults.SERVICE_DISCONNECTED)
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            Log.isLoggable("BillingClient", 5)
            callback.onAcknowledgeResponse(BillingResults.EMPTY_PURCHASE_TOKEN)
        } else if (!billing.supportsApi9) {
            callback.onAcknowledgeResponse(BillingResults.ACKNOWLEDGE_UNSUPPORTED)
        } else if (billing.executeAsync(
                AcknowledgeTask(billing, params, callback), 30000L,
                AcknowledgeTimeout(callback), billing.callbackHandler()
            ) == null
        ) {
            callback.onAcknowledgeResponse(billing.connectionErrorResult())
        }
        val result = deferred.await()
        val code = result.responseCode
        if (code != -1) {
            if (code == 0) {
                // Refreshes the cache so listeners see the acknowledged state.
                updatePurchases()
                return
            }
            if (code != 2 && code != 6) {
                reportError(BrException(result))
            }
        } else {
            reportError(BrException(result))
            launchUpdatePurchases()
        }
        // Transient billing errors map to reason 0 and all others to reason 6. This lets callers
        // decide whether to retry.
        val reason = if (BrException(result).isTransient()) 0 else 6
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
                    listeners.forEach { it.refresh() }
                }
                updatePurchases()
            }
        }
    }

    override fun onPurchaseUpdateResult(result: BillingError) {
        // trySend never suspends and never fails on a conflated channel. The latest result
        // replaces any earlier one that has not been received.
        updateChannel.value.trySend(result)
    }
}
