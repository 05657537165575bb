package app.di

import android.view.View
import dralalio.launcher.R

/**
 * The plans sheet when the plans' prices could not be loaded (BillingState.CannotLoadPurchaseDetails):
 * no plan and no trial is offered, the sheet says why.
 */
class LifetimePresenter(
    host: CardHost,
    state: BillingState.StateWithUserData,
    payload: PurchaseSheet.Payload,
) : PurchaseSheet(host, state, payload) {

    override fun isTrialEligible(): Boolean = false

    override fun initLayout() {
        super.initLayout()
        infoTextView.visibility = View.VISIBLE
        infoTextView.setText(R.string.purchase_error_loading_details)
    }
}
