package app.di;

/**
 * The purchase screen's holder for the state that offers both subscriptions: PurchaseProActivity hands
 * its payload to the both-subscriptions panel (PlusPresenter); PlusFactory builds it.
 */
public final class PlusStateHolder {
    public final PurchaseSheet.Payload payload;

    public PlusStateHolder(PurchaseSheet.Payload payload) {
        this.payload = payload;
    }
}
