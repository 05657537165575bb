package app.di

import com.android.billingclient.api.Purchase

/**
 * The purchase table (Clock3) that PurchaseVerifier calls its Play cache, kept from what the billing
 * client reports: a purchase Play reports for the first time becomes a row, a stored row that Play no
 * longer reports gets flag 8, and [update] stores the verifier's copy of a row. Listeners hear each change.
 * Held in memory: the first commit has no purchase table in the database.
 */
class PlayPurchaseTable(private val products: ProductRepository) : Clock3, ProductRepository.Listener {
    private val rows = LinkedHashMap<String, PurchaseInfo>()
    private val listeners = ArrayList<Clock3.Listener>()

    init {
        products.addPurchaseUpdateListener(this)
    }

    override fun addListener(listener: Clock3.Listener) {
        synchronized(listeners) { listeners += listener }
    }

    override fun removeListener(listener: Clock3.Listener) {
        synchronized(listeners) { listeners -= listener }
    }

    override suspend fun queryPurchases(): Collection<PurchaseInfo> = synchronized(rows) { rows.values.toList() }

    override suspend fun update(updated: PurchaseInfo, previous: PurchaseInfo) {
        synchronized(rows) {
            rows.remove(previous.token)
            rows[updated.token] = updated
        }
        notifyListeners()
    }

    override fun getStatus(): Clock3.Status = synchronized(rows) {
        val active = rows.values.filter { it.isActive() }
        Clock3.Status(
            isPlayPurchase = active.isNotEmpty(),
            isSubscription = active.any { (it.flags and 0x40) != 0 },
            freeTrialUsed = rows.isNotEmpty(),
        )
    }

    override suspend fun restorePurchases(): Boolean {
        products.updatePurchases()
        return queryPurchases().any { it.isActive() }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        val reported = purchases.associateBy { it.purchaseToken }
        val changed = synchronized(rows) {
            var changed = false
            for ((token, row) in rows) {
                if (token !in reported && !row.isRemoved()) {
                    rows[token] = row.copy(flags = row.flags or 8)
                    changed = true
                }
            }
            for ((token, purchase) in reported) {
                if (token !in rows) {
                    rows[token] = PurchaseInfo(purchase)
                    changed = true
                }
            }
            changed
        }
        if (changed) notifyListeners()
    }

    /** The billing service reconnected: the next purchase report brings the table up to date. */
    override fun onConnected() {}

    private fun notifyListeners() {
        val current = synchronized(rows) { rows.values.toList() }
        synchronized(listeners) { listeners.toList() }.forEach { it.onPurchasesUpdated(current) }
    }
}
