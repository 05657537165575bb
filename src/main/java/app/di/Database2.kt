/*
 * Stores and reads purchase rows in the Room database's Purchase table through compiled SQL
 * statements. Reads run SELECT_ALL through PurchaseLoader, once or as LiveData. Writes go through
 * insert: publish overwrites conflicting rows, while syncEntitlements keeps them. replacePurchase
 * swaps one row for another on the IO dispatcher.
 */
package app.di

import androidx.lifecycle.LiveData
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The Room implementation of [PurchaseDao] (PurchaseLoader reads the rows through its [db]). */
class Database2(@JvmField val db: Database) : PurchaseDao() {

    @Suppress("UNCHECKED_CAST")
    override fun addListener(): LiveData<List<PurchaseInfo>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false, PurchaseLoader(this, PurchaseQuery(SELECT_ALL)))
            as LiveData<List<PurchaseInfo>>

    @Suppress("UNCHECKED_CAST")
    override fun loadAll(): List<PurchaseInfo> {
        val query = PurchaseQuery(SELECT_ALL)
        try {
            return PurchaseLoader(this, query).call() as List<PurchaseInfo>
        } finally {
            // Releases the query whether or not the loader throws.
            query.close()
        }
    }

    override fun publish(purchases: Collection<PurchaseInfo>) {
        db.runInTransaction { purchases.forEach { insert(it) } }
    }

    override fun syncEntitlements(purchases: Collection<PurchaseInfo>) {
        // A row that conflicts with a stored one is skipped, so the stored row is kept.
        db.runInTransaction { purchases.forEach { insert(it, "INSERT OR IGNORE") } }
    }

    override suspend fun replacePurchase(updated: PurchaseInfo, previous: PurchaseInfo) = withContext(Dispatchers.IO) {
        // Delete and insert share one transaction, so a failed insert leaves the previous row in
        // place.
        db.runInTransaction {
            val delete = db.compileStatement("DELETE FROM `Purchase` WHERE `purchase_token` = ?")
            delete.bindString(1, previous.token)
            delete.executeUpdateDelete()
            insert(updated)
        }
    }

    private fun insert(purchase: PurchaseInfo, verb: String = "INSERT OR REPLACE") {
        val statement = db.compileStatement(
            "$verb INTO `Purchase` (`purchase_token`,`sku`,`purchase_time`,`order_id`,`jwt`,`flags`) VALUES (?,?,?,?,?,?)")
        statement.bindString(1, purchase.token)
        statement.bindString(2, purchase.productId)
        statement.bindLong(3, purchase.purchaseTime)
        // A missing order id or jwt is stored as SQL NULL.
        purchase.orderId?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        purchase.jwt?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        statement.bindLong(6, purchase.flags.toLong())
        statement.executeInsert()
    }

    companion object {
        const val TABLE = "Purchase"
        private const val SELECT_ALL = "SELECT * FROM `Purchase`"
    }
}
