package app.di

private suspend inline fun BillingManager.runVerifyPurchase(
    purchase: MapValue,
    rawJson: String,
) {
    verifyPurchase(
        purchase = purchase,
        rawJson = rawJson,
    )
}
