/*
 * Suspends while the view model's account manager loads products.
 */
package app.di

internal suspend fun BillingViewModel.runSuspend() {
    accountManager.loadProducts()
}
