/*
 * Processes purchases in ascending sortOrder. Each purchase goes to exactly one PurchaseVerifier
 * call, chosen from its owned state, flag bits and signed state.
 */
package app.di

import app.di.PurchaseVerifier as PurchaseItemQueryManager
import dralalio.launcher.util.PvException

class VerificationRunner(
    private val queryItems: PurchaseItemQueryManager,
    private val items: Collection<PurchaseInfo>
) {

    suspend fun verifyAll() {
        val iterator = items.sortedWith(ItemComparator()).iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isOwned) {
                queryItems.verifyPurchase(item)
            } else if ((item.flags and 1024) == 0 && (item.flags and 1) != 0 && !item.isSigned) {
                // Not owned, bit 1024 clear, bit 1 set and unsigned leads to handlePurchase.
                queryItems.handlePurchase(item)
            } else if (item.isUnverified() && (item.flags and 16) == 0 && !item.isSigned) {
                queryItems.queryPurchases(item)
            } else {
                // Throwing stops the loop, so items already handled stay handled and later ones
                // are skipped.
                throw PvException(12, item, IllegalStateException("Nothing to verify"))
            }
        }
    }

    class ItemComparator : Comparator<PurchaseInfo> {
        override fun compare(a: PurchaseInfo, b: PurchaseInfo): Int {
            // sortedWith is stable, so items with equal sortOrder keep their collection order.
            return compareValues(a.sortOrder, b.sortOrder)
        }
    }
}
