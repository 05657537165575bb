/*
 * Suspending function object that shows the verification result for its held source through the
 * sheet's dialog creator.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class SourceSync(
    private val syncHolder: PurchaseSheet,
    private val source: AccountInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncHolder.dialogCreator.showVerificationResult(source)
    }
}
