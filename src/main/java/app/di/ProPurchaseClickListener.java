/*
 * Click handler that marks the host activity's billing controller as blocked and then has it
 * dispatch its state, so the dispatched state already carries the flag.
 */
package app.di;

import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

public final class ProPurchaseClickListener implements View.OnClickListener {
    public final CardHost activity;

    public ProPurchaseClickListener(PurchaseProActivity purchaseProActivity) {
        this.activity = purchaseProActivity;
    }

    @Override
    public final void onClick(View view) {
        BillingManager billingController = this.activity.getController();
        billingController.isBlocked = true;
        billingController.dispatchState();
    }
}
