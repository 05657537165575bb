package app.di

import com.android.billingclient.api.ProductDetails
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.backend.model.common.purchasing.FreeTrialOffer
import dralalio.launcher.backend.model.common.purchasing.PriceEntry
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer

/*
 * The offers' loaders' (PurchaseOffersLoader, MapResolveCoroutine) names for what stands in the
 * project under other names. Left out with the start's cycle (ActionRunner, PurchaseMapperKt).
 */

/** Play's details of the products [productIds] (the billing client's query). */
suspend fun ProductRepository.loadPrices(productIds: Collection<String>): Map<String, ProductDetails> =
    queryProductDetails(productIds)

/**
 * A plan's price from Play's product details, with the Play offers the tags [tierGroups] unlock
 * (PurchaseMapperKt.fromPurchaseData); its button buys through [onMultiTierSelected].
 */
fun TierPlatformPolicy(offerData: ProductDetails, tierGroups: Set<String>, onMultiTierSelected: PurchaseDialogFunction?): PlanPrice =
    PurchaseMapperKt.fromPurchaseData(offerData, tierGroups, onMultiTierSelected)

/** The offer tags that pick Play's offers (the special offer's restriction tags). */
fun ActionRunner.currentPlan(): Set<String> = tags

/** The product ids on sale now (monthly, yearly, lifetime). */
fun ActionRunner.currency(): ProductSnapshot<String> = currentProductIds

/** The product ids that replace them. */
fun ActionRunner.region(): ProductSnapshot<String> = upcomingProductIds

/** Each plan on sale now ([currency]) with the plan that replaces it ([region]), by the prices read. */
fun Map<String, PlanPrice>.combinePrices(currency: ProductSnapshot<String>, region: ProductSnapshot<String>): ProductSnapshot<PlanOffer?> =
    combinePrices(LinkedHashMap(this), currency, region)

/** The prices of the web checkout's plans (the backend's pricing overview). */
suspend fun Billing.fetchProducts(): Map<ProLicenseType, PurchaseOffer> = loadPricingOverview()

/** The plan's price now. */
val PurchaseOffer.basePrice: PriceEntry
    get() = current

/** The price that replaces it, if one is announced. */
val PurchaseOffer.promoPrice: PriceEntry?
    get() = upcoming

val PurchaseOffer.freeTrialOffer: FreeTrialOffer?
    get() = freeTrial

/** The price as the purchase screen shows it (PurchaseMapperKt.fromPriceEntry); its button buys through [purchase]. */
fun PriceEntry.toUi(freeTrial: FreeTrialOffer?, type: ProLicenseType, purchase: (ProLicenseType) -> Unit): PlanPrice =
    PurchaseMapperKt.fromPriceEntry(this, freeTrial, type, purchase)

/** The signed-in account's stored session (ProShortcutJob's reading; null when nobody is signed in). */
fun AppDispatchers.accountInfo(): AccountInfo? = getUserData()

/** The session the web checkout is opened for (OfferRequest's session id). */
val AccountInfo.accountId: String?
    get() = sessionId

/** Shows the dialog that [content] builds (DialogHost.show). */
fun DialogHost.Companion.showDialog(host: DialogHost, content: (DialogBuilder) -> Unit) = show(host, content)
