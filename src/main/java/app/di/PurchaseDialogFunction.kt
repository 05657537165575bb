/*
 * Adapts a PurchaseViewModel to a (ProductDetails, String) function that forwards both arguments
 * to openPurchaseDialogAsync.
 */
package app.di

import com.android.billingclient.api.ProductDetails

class PurchaseDialogFunction(
    private val viewModel: PurchaseViewModel
) : (ProductDetails, String) -> Unit {

    override fun invoke(productDetails: ProductDetails, offerToken: String) {
        viewModel.openPurchaseDialogAsync(productDetails, offerToken)
    }
}
