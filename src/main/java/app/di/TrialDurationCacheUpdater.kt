/*
 * Computes the longest free-trial day count across the two configured products' subscriptions and
 * caches it in preferences.
 */
package app.di

import androidx.core.content.edit

internal class TrialDurationCacheUpdater(private val trialContext: TrialContext) {
    /**
     * マックス無料トライアル日数をキャッシュに保存する。
     * マックス日数とは、現在設定されている課金商品IDのうち、無料トライアル期間が最も長い商品の無料トライアル期間の日数を指す。
     *
     */
    suspend fun update() {
        val skuList = listOf(
            trialContext.productIds.first, trialContext.productIds.second
        )

        // A null result returns early and leaves the previously cached value unchanged.
        val productIdDetailsList = retry(numOfTrial = TrialDurationFetcher.NUM_OF_TRIAL) { TrialDurationFetcher(trialContext, skuList).fetch() } ?: return
        // 商品が一件もない場合は0を保存する
        val maxTrialDuration = if (productIdDetailsList.isEmpty()) {
            0
        } else {
            // For example, trial days of 7 and 14 on one product and 3 on another give 14.
            productIdDetailsList.maxOf { it.filterSubscriptions().maxOf { details -> details.toPeriodInfo().trialDays } }
        }

        trialContext.preferences.edit {
            putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", maxTrialDuration)
        }
    }

}
