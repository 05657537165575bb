package app.di

import kotlinx.coroutines.launch

/**
 * Loads the purchase screen's plans again (a sheet's reload, ReloadClickListener): the offers of
 * [productIds], or with null of the screen's SKUs (active first, then pending) as
 * PurchaseProActivity.onStart loads them; a load under way is cancelled first.
 */
class PlansLoader(private val manager: BillingManager) {
    fun load(productIds: List<String>?) {
        val ids = productIds ?: (manager.activeSkus.value + manager.pendingSkus.value)
        manager.state?.cancel(null)
        manager.state = manager.scope.launch { manager.loadPurchaseOffers(ids) }
    }
}
