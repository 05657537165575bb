/*
 * Suspend function that passes prList to the repository eventBus's syncEntitlements and rethrows
 * SQL failures as PrException with code 1.
 */
package app.di

import android.database.SQLException
import dralalio.launcher.util.PrException
import kotlinx.coroutines.CoroutineScope

class SyncListCoroutine(
    private val purchaseRepository: PurchaseRepository,
    private val prList: List<PurchaseInfo>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Exceptions other than SQLException pass through unchanged.
        try {
            purchaseRepository.eventBus.syncEntitlements(prList)
        } catch (e: SQLException) {
            // database failures are reported as code 1
            throw PrException(1, e)
        }
    }
}
