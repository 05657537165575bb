package app.di

/**
 * The app's table of Play purchases (PurchaseInfo rows) as the verification and the purchase
 * sheets use it: read them, replace one with its updated copy, and hear when they change.
 */
interface Clock3 {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** All stored purchases. */
    suspend fun queryPurchases(): Collection<PurchaseInfo>

    /** Replaces the stored [previous] with [updated] (the same purchase token). */
    suspend fun update(updated: PurchaseInfo, previous: PurchaseInfo)

    /** Where the user's purchases stand now, from the stored rows (ProPurchasePresenter2's purchase button and subscription state). */
    fun getStatus(): Status

    /** Asks the billing service for the user's purchases again; true when an active one is stored after it. */
    suspend fun restorePurchases(): Boolean

    class Status(
        /** An active purchase made in Play is stored. */
        @JvmField val isPlayPurchase: Boolean,
        /** One of the active Play purchases is a subscription (it renews). */
        @JvmField val isSubscription: Boolean,
        /** A Play purchase was ever stored, so the free trial is no longer offered. */
        @JvmField val freeTrialUsed: Boolean,
    )

    interface Listener {
        fun onPurchasesUpdated(purchases: Collection<PurchaseInfo>)
    }
}
