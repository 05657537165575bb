/*
 * Loads product details for the given IDs from the subscription repository; on a retryable failure
 * it first triggers a subscription sync, then rethrows.
 */
package app.di

import dralalio.launcher.util.BrException

class TrialDurationFetcher(private val trialContext: TrialContext, private val productIds: List<String>) {
    suspend fun fetch(): Collection<ProductDetails>? {
        return try {
            trialContext.subscriptionRepository.fetchProductDetails(productIds).values
        } catch (e: BrException) {
            if (e.isRetryable()) {
                trialContext.apiClient.syncSubscriptions()
            }
            throw e
        }

    }

    companion object {
        /**
         * Attempt count that the cache updater passes to retry.
         */
        const val NUM_OF_TRIAL = 3
    }
}
