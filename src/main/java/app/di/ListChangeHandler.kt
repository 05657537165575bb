/*
 * On each list change, launches SimilarAppsSaveContinuation in the repository's scope and returns
 * without waiting for it to finish.
 */
package app.di

import kotlinx.coroutines.launch

class ListChangeHandler(
    private val purchaseRepository: PurchaseRepository
) : (List<PurchaseInfo>) -> Unit {

    override fun invoke(p1: List<PurchaseInfo>) {
        purchaseRepository.scope.launch(block = SimilarAppsSaveContinuation(purchaseRepository, p1))
    }
}
