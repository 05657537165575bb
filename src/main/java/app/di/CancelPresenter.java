/*
 * Purchase sheet for the cancel flow. It never offers a trial, and it shows the secondary and
 * tertiary plan buttons only when the current product snapshot has those offers.
 */
package app.di;

import android.widget.TextView;

public final class CancelPresenter extends PurchaseSheet {

    @Override
    public final boolean isTrialEligible() {
        return false;
    }

    @Override
    public final void initLayout() {
        // Runs first so the base layout is set up before this method changes the secondary and
        // tertiary buttons.
        super.initLayout();
        ProductSnapshot snapshot = this.viewModel.getOffers();

        PlanOffer tertiaryOffer = null;
        PlanOffer secondaryOffer = snapshot != null ? (PlanOffer) snapshot.secondaryOffer : null;
        // With no snapshot or no secondary offer, the button's visibility is left as the base
        // layout set it.
        if (secondaryOffer != null) {
            TextView tv = this.secondaryButton;
            tv.setVisibility(android.view.View.VISIBLE);
            tv.setText(buildPriceText(secondaryOffer));
            // The listener keeps the offer it was built with, so a later snapshot does not change
            // what a click buys.
            tv.setOnClickListener(new SecondaryOfferClickListener(secondaryOffer));
        }

        if (snapshot != null) {
            tertiaryOffer = (PlanOffer) snapshot.tertiaryOffer;
        }
        // Checked on its own, so a tertiary offer appears even when no secondary offer exists.
        if (tertiaryOffer != null) {
            TextView tv2 = this.tertiaryButton;
            tv2.setVisibility(android.view.View.VISIBLE);
            tv2.setText(buildPriceText(tertiaryOffer));
            tv2.setOnClickListener(new TertiaryOfferClickListener(tertiaryOffer));
        }
    }

    public CancelPresenter(CardHost cardHost, BillingState.StateWithUserData stateWithUserData, PurchaseSheet.Payload payload) {
        super(cardHost, stateWithUserData, payload);
    }
}
