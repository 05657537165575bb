/*
 * Merges the given purchases with those loaded from the event bus and publishes the merged items
 * only when there are any. An SQLException is logged instead of thrown.
 */
package app.di

import android.database.SQLException
import com.android.billingclient.api.Purchase

class PurchaseProcessor constructor(
    private val repo: PurchaseRepository,
    private val purchases: Collection<Purchase>,
) {
    suspend fun run() {
        try {
            val newItems = repo.mergePurchases(repo.eventBus.loadAll(), purchases)
            if (newItems.isNotEmpty()) {
                val billing = repo.eventBus
                billing.publish(newItems)
            }
        } catch (ex: SQLException) {
            AppLog.logError(ex)
        }
    }
}
