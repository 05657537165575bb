package app.di

import android.database.SQLException
import kotlinx.coroutines.CoroutineScope

// Loads the cached purchases and hands them to the verifier; database errors are only logged
class LoadOffersCoroutine(
    private val repository: PurchaseVerifier,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val purchases = try {
            repository.playCache.loadPurchases()
        } catch (e: SQLException) {
            DatabaseLog.logError(e)
            null
        } ?: return
        repository.verifyPurchases(purchases)
    }
}
