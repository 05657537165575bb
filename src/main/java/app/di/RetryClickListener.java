package app.di;

import android.view.View;

/** "Retry" on the failed verification sheet starts a new verification of the purchases. */
public final class RetryClickListener implements View.OnClickListener {
    public final ProPurchasePresenter owner;

    public RetryClickListener(ProPurchasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.billingHandler.refresh();
    }
}
