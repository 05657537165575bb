package app.di

import kotlinx.coroutines.CoroutineScope

// Hands the given purchases to the verifier for processing
class SaveAllCoroutine(
    private val verifier: PurchaseVerifier,
    private val purchases: Collection<PurchaseInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VerificationRunner(verifier, purchases).verifyAll()
    }
}
