/*
 * Loads purchase offers as a suspend function of a coroutine scope and stores them on the view
 * model. When canPurchase is false, offers come from MapResolveCoroutine under withRetries.
 * Otherwise billing products are fetched under withRetriesOrNull and mapped into a
 * ProductSnapshot. An empty snapshot is stored as null, and dispatchState is called only after
 * that assignment.
 */
package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException
import kotlinx.coroutines.CoroutineScope

class PurchaseOffersLoader(
    private val viewModel: PurchaseViewModel,
    private val productIds: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val offers = if (!viewModel.canPurchase()) {
            withRetries(block = MapResolveCoroutine(viewModel, productIds))
        } else {
            withRetriesOrNull(
                onError = { e: Exception ->
                    if (e is ServerConnectionException) {
                        // Exceptions that are not connection errors were rethrown just above. An
                        // unreachable server also triggers an offline check and yields true, while
                        // other connection errors yield false.
                        val isServerError = e is ServerUnreachableException
                        if (isServerError) {
                            viewModel.checkOfflineStatus()
                        }
                        isServerError
                    } else throw e
                },
                block = { _: Int -> viewModel.billing.fetchProducts() }
            )?.let {
                // Bound reference, so every price built below opens an external purchase through
                // this view model.
                val purchase = viewModel::openExternalPurchaseAsync
                // This path never fills primaryOffer. A yearly product becomes secondaryOffer and
                // a lifetime one becomes tertiaryOffer, and originalPrice is null whenever
                // promoPrice is.
                ProductSnapshot(
                    primaryOffer = null,
                    secondaryOffer = it[ProLicenseType.YEARLY]?.let { offer ->
                        PlanOffer(
                            price = offer.basePrice.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.YEARLY,
                                purchase
                            ),
                            originalPrice = offer.promoPrice?.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.YEARLY,
                                purchase
                            )
                        )
                    },
                    tertiaryOffer = it[ProLicenseType.LIFETIME]?.let { offer ->
                        PlanOffer(
                            price = offer.basePrice.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.LIFETIME,
                                purchase
                            ),
                            originalPrice = offer.promoPrice?.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.LIFETIME,
                                purchase
                            )
                        )
                    }
                )
            }
        }

        // An offer snapshot is only kept when it contains at least one offer
        viewModel.productOffers =
            if (offers != null && (offers.primaryOffer != null || offers.secondaryOffer != null || offers.tertiaryOffer != null)) offers else null
        // Called after the assignment so the dispatched state includes the new offers.
        viewModel.dispatchState()
    }
}
