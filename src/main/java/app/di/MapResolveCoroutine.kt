package app.di

import dralalio.launcher.util.BrException

/**
 * Loads the prices of [productIds], gives each product its purchase policy and
 * combines the results. The [Int] argument is not used.
 */
class MapResolveCoroutine(
    val billing: BillingManager,
    val productIds: List<String>,
) : suspend (Int) -> ProductSnapshot<PlanOffer?> {

    override suspend fun invoke(attempt: Int): ProductSnapshot<PlanOffer?> {

        // A retryable failure refreshes the offline status before it is rethrown
        val rawPrices = try {
            billing.accountManager.loadPrices(productIds)
        } catch (e: BrException) {
            if(e.isRetryable) billing.checkOfflineStatus()
            throw e
        }

        val enrichedPrices = rawPrices
            .mapValues { (_, offerData) ->
                TierPlatformPolicy(
                    offerData = offerData,
                    tierGroups = billing.serverApi.currentPlan(),
                    onMultiTierSelected = PurchaseDialogFunction(billing)
                )
            }
            .combinePrices(
                currency = billing.serverApi.currency(),
                region = billing.serverApi.region()
            )

        return enrichedPrices
    }
}
