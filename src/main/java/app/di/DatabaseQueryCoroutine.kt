/*
 * Suspend function that loads every stored purchase record through the repository's eventBus and
 * rethrows SQL failures as PrException with code 1.
 */
package app.di

import android.database.SQLException
import dralalio.launcher.util.PrException
import kotlinx.coroutines.CoroutineScope

class DatabaseQueryCoroutine(
    private val purchaseRepository: PurchaseRepository
) : suspend (CoroutineScope) -> List<PurchaseInfo> {

    override suspend fun invoke(scope: CoroutineScope): List<PurchaseInfo> {
        // Exceptions other than SQLException pass through unchanged.
        try {
            return purchaseRepository.eventBus.loadAll()
        } catch (e: SQLException) {
            // database failures are reported as code 1
            throw PrException(1, e)
        }
    }
}
