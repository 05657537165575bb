package app.di;

/**
 * The purchase screen's holder for the state where the purchase details can't be loaded:
 * PurchaseProActivity hands its payload to the lifetime purchase panel; PurchaseStateFactory builds it.
 */
public final class LifetimeStateHolder {
    public final PurchaseSheet.Payload payload;

    public LifetimeStateHolder(PurchaseSheet.Payload payload) {
        this.payload = payload;
    }
}
