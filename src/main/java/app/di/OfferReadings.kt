package app.di

import android.content.Context
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch

/*
 * The special offers' names (PurchaseOffers, the loader of ProPurchasePresenter2's offer) for what
 * stands in the project under other names: the Pro state, the Play Billing client, the purchase
 * table, the remote settings, the Pro upgrade's product ids and the offer notice.
 */

/** The Pro state the offers ask: the licence registry (isFontSelected: Pro is unlocked). */
typealias AppState = AppRegistry

/** An offer is made only while Pro is locked. */
val AppRegistry.isEligible: Boolean
    get() = !isFontSelected()

/** The offers' products and prices come from the Play Billing client. */
typealias ProductProvider = ProductRepository

/** The billing client is connected, so product details can be asked for. */
fun ProductRepository.isAvailable(): Boolean = isReady

/** The Play product details of [productIds], by product id (a failure of the service is a BrException). */
suspend fun ProductRepository.fetchProducts(productIds: Collection<String>): Map<String, ProductDetails> =
    queryProductDetails(productIds)

/** Whether the purchase table holds a purchase: a user who has bought Pro before gets no trial offer. */
class PurchaseTableState(val value: Boolean)

suspend fun Clock3.readState(): PurchaseTableState = PurchaseTableState(loadPurchases().isNotEmpty())

/** A remote setting (the offers' dates, type, span and switch) of the settings this store reads; null when unset. */
fun SettingsStore.getLong(key: String): Long? = settings.getLong(key)

fun SettingsStore.getBoolean(key: String): Boolean? = settings.getBoolean(key)

/** The product ids on sale now (ProPurchasePresenter2.getCurrentProductIds). */
fun ActionRunner.currentState(): ProductSnapshot<String> = currentProductIds

/** The product ids that take their place once the prices go up (getUpcomingProductIds). */
fun ActionRunner.currentSnapshot(): ProductSnapshot<String> = upcomingProductIds

/** The free-trial label for [count] days (ActionRunner's second argument is the plural form). */
fun ActionRunner.formatCount(count: Int, isPlural: Boolean): String? = formatCount(count, isPlural)

/** The snapshot's values that are set, in the screen's order (monthly, yearly, lifetime). */
val <T> ProductSnapshot<T>.items: List<T & Any>
    get() = listOfNotNull(primaryOffer, secondaryOffer, tertiaryOffer)

val ProductSnapshot<String>.ids: List<String>
    get() = items

val ProductSnapshot<String>.products: List<String>
    get() = items

/** The plan a seasonal offer applies to: the yearly subscription. */
val ProductSnapshot<String>.value: String
    get() = secondaryOffer

/** The trial a plan's price carries under the offer tags it was read with. */
val PlanPrice.eligibility: PeriodInfo
    get() = trialInfo

/** The days of free trial (none when no trial is offered or it was used). */
val PeriodInfo.count: Int
    get() = if (this is PeriodInfo.Days) days else 0

/** Two texts joined by [formatRes] (e.g. "%1$s · %2$s"): each the text given, or else the string resource. */
fun Context.formatConcatenation(
    formatRes: Int,
    firstRes: Int = 0,
    secondRes: Int = 0,
    firstText: CharSequence? = null,
    secondText: CharSequence? = null,
): String = StringResources.concat(this, formatRes, firstRes, secondRes, firstText, secondText, 0)

/**
 * An offer notice until [endTime]: its title given as [message] or as the string [title], the string
 * [notice] under it (none when 0), for the products of the [restrictions] offer tags; a seasonal offer
 * shows the promotion art.
 */
fun Deadline(
    context: Context,
    endTime: Long,
    title: Int = 0,
    message: String? = null,
    notice: Int = 0,
    restrictions: Set<String>,
): Deadline {
    var flags = if (message == null) 8 else 0
    if (notice != 0) flags = flags or 0x20
    if ("restriction-seasonal" in restrictions) flags = flags or 0x40
    return Deadline(context, endTime, title, message, notice, restrictions, flags)
}

/** A plan's price from its Play product details, read with the offer tags [restrictions] (PurchaseMapperKt). */
fun fromPurchaseData(productData: ProductDetails, restrictions: Set<String>, plan: PurchaseDialogFunction?): PlanPrice =
    PurchaseMapperKt.fromPurchaseData(productData, restrictions, plan)

/** Each plan on sale now ([activeState]) paired with the plan that replaces it ([productState]), by their prices in [plans]. */
fun combinePrices(
    plans: LinkedHashMap<String, PlanPrice>,
    activeState: ProductSnapshot<String>,
    productState: ProductSnapshot<String>,
): ProductSnapshot<PlanOffer?> = PurchaseMapperKt.combinePrices(plans, activeState, productState)

/** The purchase screen's model that the plans' purchase buttons call (MapResolveCoroutine hands it the BillingManager). */
typealias PurchaseViewModel = BillingManager

/** Opens Play's purchase dialog for the product's offer ([offerToken]) in the purchase screen's scope. */
fun BillingManager.openPurchaseDialogAsync(productDetails: ProductDetails, offerToken: String) {
    scope.launch { BillingManager.verifyPurchase(this@openPurchaseDialogAsync, productDetails, offerToken) }
}
