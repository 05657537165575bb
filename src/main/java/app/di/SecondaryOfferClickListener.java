package app.di;

import android.view.View;

/**
 * The secondary plan button of a purchase sheet (PlusPresenter, CancelPresenter): a click starts the
 * purchase of the plan it was built with (its price's own purchase action, as PurchaseSheetOffers
 * does for the other sheets).
 */
public final class SecondaryOfferClickListener implements View.OnClickListener {
    public final PlanOffer offer;

    public SecondaryOfferClickListener(PlanOffer offer) {
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        this.offer.price.onPurchase.invoke(view);
    }
}
