package app.di;

/**
 * The purchase screen's holder for the state that lists all plans: PurchaseProActivity hands its
 * payload to the restore-purchase panel (RestorePurchasePresenter); SubscriptionFactory builds it.
 */
public final class SubscriptionPresenter {
    public final PurchaseSheet.Payload payload;

    public SubscriptionPresenter(PurchaseSheet.Payload payload) {
        this.payload = payload;
    }
}
