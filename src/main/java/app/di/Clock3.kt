package app.di

import com.android.billingclient.api.Purchase
import dralalio.launcher.dialog.DialogHost

/**
 * The app's table of Play purchases (PurchaseInfo rows) as PurchaseManager keeps it (its `StateValue`;
 * ListChangeHandler and the presenters call it `PurchaseRepository`): read the rows, replace one with its
 * updated copy, import Play's history, hear when they change. It hears the billing client's reports
 * (ProductRepository.Listener) as `reportPurchases` and its connection as `onReady`.
 */
interface Clock3 : ProductRepository.Listener {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Where the user's Play purchases stand, from the stored rows. */
    fun getEntitlements(): SubscriptionState

    /** Imports the purchase history records not stored yet; true when it stored any. */
    suspend fun queryPurchases(): Boolean

    /** The billing service is connected. */
    fun onReady()

    /** Replaces the stored [previous] with [updated] (the same purchase token). */
    suspend fun updatePurchase(updated: PurchaseInfo, previous: PurchaseInfo)

    /** Shows the stored purchases' order ids (a debug dialog). */
    suspend fun showDebugOrderDialog(dialog: DialogHost)

    /** Merges the purchases Play reports into the table. */
    suspend fun reportPurchases(purchases: Collection<Purchase>)

    /** All stored purchases. */
    suspend fun loadPurchases(): Collection<PurchaseInfo>

    /** Asks the billing service for the user's purchases again. */
    suspend fun refreshPurchases()

    /** Clears flag 0x400 on every stored purchase; true if any purchase was stored. */
    suspend fun resetPurchaseFlags(): Boolean

    /** updatePurchase under PurchaseVerifier's name. */
    suspend fun update(updated: PurchaseInfo, previous: PurchaseInfo) = updatePurchase(updated, previous)

    /** getEntitlements under ProPurchasePresenter2's name. */
    fun getStatus(): SubscriptionState = getEntitlements()

    /** The presenter's restore: Play's purchase history imported; true when it brought a purchase. */
    suspend fun restorePurchases(): Boolean = queryPurchases()

    override suspend fun onPurchasesUpdated(purchases: Collection<*>) = reportPurchases(purchases.filterIsInstance<Purchase>())

    override fun onConnected() = onReady()

    interface Listener {
        fun onPurchasesUpdated(purchases: Collection<PurchaseInfo>)

        /** onPurchasesUpdated under PurchaseManager's save body's name. */
        fun onPurchasesChanged(purchases: Collection<PurchaseInfo>) = onPurchasesUpdated(purchases)
    }
}
