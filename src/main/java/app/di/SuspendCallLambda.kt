/*
 * Forwards a ProductDetails, imported as MapValue, and its raw JSON unchanged to verifyPurchase.
 */
package app.di

import com.android.billingclient.api.ProductDetails as MapValue

private suspend inline fun BillingManager.runVerifyPurchase(
    purchase: MapValue,
    rawJson: String,
) {
    verifyPurchase(
        purchase = purchase,
        rawJson = rawJson,
    )
}
