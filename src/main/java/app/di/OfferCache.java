package app.di;

import androidx.core.util.Pair;

/**
 * The plans the both-subscriptions sheet (PlusPresenter) offers: the monthly and the yearly one (the
 * sheet's offers' primary and secondary). With the yearly discount on (PurchaseScreenConfig), the
 * yearly plan is measured against twelve monthly payments, so its button shows the saving.
 */
final class OfferCache {

    private OfferCache() {
    }

    /** The sheet's monthly and yearly offer (either may be null), or null when it has no offers. */
    static Pair<PlanOffer, PlanOffer> getCurrentOffers(PlusPresenter sheet) {
        ProductSnapshot<?> offers = sheet.viewModel.getOffers();
        if (offers == null) {
            return null;
        }
        PlanOffer monthly = (PlanOffer) offers.primaryOffer;
        PlanOffer yearly = (PlanOffer) offers.secondaryOffer;
        if (yearly != null && monthly != null && sheet.featureFlags.yearlyDiscount) {
            yearly = new PlanOffer(yearly.price, monthly.price);
        }
        return new Pair<>(monthly, yearly);
    }
}
