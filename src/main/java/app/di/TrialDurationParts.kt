package app.di

import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails

/*
 * The free-trial cache's (TrialDurationCacheUpdater's, TrialDurationFetcher's) names for what stands in
 * the project under other names.
 */

/** Play's details of a product (the billing library's). */
typealias ProductDetails = com.android.billingclient.api.ProductDetails

/**
 * What the free-trial cache reads from the Pro presenter: the two subscriptions on sale (monthly,
 * yearly), the billing client that knows their offers and the preferences the longest trial is
 * kept in.
 */
class TrialContext(presenter: ProPurchasePresenter2) {
    val productIds: Pair<String, String> =
        presenter.getCurrentProductIds().let { it.primaryOffer to it.secondaryOffer }
    val subscriptionRepository: ProductRepository = presenter.billingManager
    val apiClient: ProductRepository = presenter.billingManager
    val preferences: SharedPreferences = presenter.preferences
}

/** Play's details of the products [productIds] (the billing client's query). */
suspend fun ProductRepository.fetchProductDetails(productIds: Collection<String>): Map<String, ProductDetails> =
    queryProductDetails(productIds)

/** Connects the billing client again after a failure, so that a later query may succeed. */
fun ProductRepository.syncSubscriptions() {
    ensureConnected()
}

/** The product's subscription offers that the user may take (BillingUtilsKt.filterSubscriptions). */
fun ProductDetails.filterSubscriptions(): List<SubscriptionOfferDetails> = BillingUtilsKt.filterSubscriptions(this)

/** The offer's free trial or its absence (BillingUtilsKt.toPeriodInfo). */
fun SubscriptionOfferDetails.toPeriodInfo(): PeriodInfo = BillingUtilsKt.toPeriodInfo(this)

/** The days of a free trial; 0 when there is none. */
val PeriodInfo.trialDays: Int
    get() = (this as? PeriodInfo.Days)?.days ?: 0

/**
 * Runs [block] up to [numOfTrial] times, a second and then twice as long between failed attempts
 * (RetryPolicy); null when every attempt failed.
 */
suspend fun <T> retry(numOfTrial: Int, block: suspend () -> T): T? =
    RetryPolicy.retry(numOfTrial, 1_000L, 8_000L, { true }) { block() }
