package app.di

import androidx.lifecycle.LiveData

/**
 * The DAO of the app's purchase table (`Purchase`: purchase_token, sku, purchase_time, order_id, jwt,
 * flags), which PurchaseManager calls its `eventBus`. Its Room implementation is [Database2], whose live
 * query PurchaseLoader runs.
 */
abstract class PurchaseDao {
    /** The stored purchases, refreshed whenever the table changes. */
    abstract fun addListener(): LiveData<List<PurchaseInfo>>

    /** The stored purchases. */
    abstract fun loadAll(): List<PurchaseInfo>

    /** Stores [purchases], each in place of a stored row with its token. */
    abstract fun publish(purchases: Collection<PurchaseInfo>)

    /** Stores those of [purchases] (imported from Play's history) whose token is not stored yet: a stored row stays as it is. */
    abstract fun syncEntitlements(purchases: Collection<PurchaseInfo>)

    /** Replaces the stored [previous] with [updated] in one transaction. */
    abstract suspend fun replacePurchase(updated: PurchaseInfo, previous: PurchaseInfo)
}
