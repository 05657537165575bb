package app.di

import dralalio.launcher.R
import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.launch

/**
 * The panel of BillingState.Initial: this build of the launcher is outdated, so the backend
 * refuses its calls and no plan can be bought. "Retry" asks the server again (through the API
 * client) and then lets the purchase screen check its state anew.
 */
class ProDetailsPresenter(
    host: CardHost,
    val subscriptionConfig: SubscriptionConfig,
    val apiClient: ApiClient2,
) : SimpleSheetView(
    host, host.dispatcher().planSelector,
    R.string.update_prompt_outdated_title, R.string.update_prompt_outdated_description, null,
    SimpleSheetView.ButtonConfig(R.string.purchase_failed_button_retry) { sheet, _ ->
        (sheet as ProDetailsPresenter).retry()
    },
    false, 48
) {
    fun retry() {
        scope.launch {
            try {
                apiClient.pingServer()
            } catch (e: ServerConnectionException) {
                // Still refused or unreachable: told as the purchase screen tells its other server errors
                dispatcher.errorHandler.onError(e, null)
            }
            dispatcher.dispatchState()
        }
    }
}
