/*
 * Variant of the purchase sheet that reports no trial eligibility and, on top of the base layout,
 * shows an error about missing Play services with a learn-more secondary button.
 */
package app.di;

import android.widget.TextView;

import dralalio.launcher.R;

public final class NoPlayServicesCard extends PurchaseSheet {
    public NoPlayServicesCard(CardHost host,
                              BillingState.StateWithUserData stateWithUserData,
                              PurchaseSheet.Payload payload) {
        super(host, stateWithUserData, payload);
    }

    @Override // app.di.PurchaseSheet
    public final boolean isTrialEligible() {
        return false;
    }

    @Override // app.di.PurchaseSheet
    public final void initLayout() {
        super.initLayout();
        TextView infoTextView = this.infoTextView;
        // 0 is View.VISIBLE; the info text and secondary button are shown only after the base
        // layout has run.
        infoTextView.setVisibility(0);
        infoTextView.setText(R.string.error_no_play_services);
        TextView secondaryButton = this.secondaryButton;
        secondaryButton.setVisibility(0);
        secondaryButton.setText(this.owner.getString(R.string.button_learn_more));
        secondaryButton.setOnClickListener(new LearnMoreClickListener(this));
    }
}
