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
                        val isServerError = e is ServerUnreachableException
                        if (isServerError) {
                            viewModel.checkOfflineStatus()
                        }
                        isServerError
                    } else throw e
                },
                block = { _: Int -> viewModel.billing.fetchProducts() }
            )?.let {
                val purchase = viewModel::openExternalPurchaseAsync
                ProductSnapshot(
                    trial = null,
                    yearly = it[ProLicenseType.YEARLY]?.let { offer ->
                        PlanOffer(
                            base = offer.basePrice.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.YEARLY,
                                purchase
                            ),
                            promo = offer.promoPrice?.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.YEARLY,
                                purchase
                            )
                        )
                    },
                    lifetime = it[ProLicenseType.LIFETIME]?.let { offer ->
                        PlanOffer(
                            base = offer.basePrice.toUi(
                                offer.freeTrialOffer,
                                ProLicenseType.LIFETIME,
                                purchase
                            ),
                            promo = offer.promoPrice?.toUi(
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
            if (offers != null && (offers.trial != null || offers.yearly != null || offers.lifetime != null)) offers else null
        viewModel.dispatchState()
    }
}
