/*
 * Starts the presenter by suspending on accountManager's account-state monitoring.
 */
package app.di

suspend fun ProPurchasePresenter2.startup() {
    accountManager.monitorAccountStateChange()
}
