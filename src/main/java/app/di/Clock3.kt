package app.di

/**
 * The app's table of Play purchases (PurchaseInfo rows) as the verification and the purchase
 * sheets use it: read them, replace one with its updated copy, and hear when they change.
 */
interface Clock3 {
    fun addListener(listener: Listener)

    /** All stored purchases. */
    suspend fun queryPurchases(): Collection<PurchaseInfo>

    /** Replaces the stored [previous] with [updated] (the same purchase token). */
    suspend fun update(updated: PurchaseInfo, previous: PurchaseInfo)

    interface Listener {
        fun onPurchasesUpdated(purchases: Collection<PurchaseInfo>)
    }
}
