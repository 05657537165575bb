package app.di

/** The account session service: the account signed in on this device, if any. */
interface AppDispatchers {
    fun currentAccount(): AccountInfo?

    /** Refreshes the signed-in session with the backend; a failed call throws VeException. */
    suspend fun refreshSession()

    /** Hands a Play purchase to the backend for verification; a failed call throws VeException. */
    suspend fun verifyPurchase(purchaseInfo: PurchaseInfo)
}
