/*
 * Wraps one PurchaseSheet.Payload in a final field fixed at construction.
 */
package app.di;

public final class ListenerHolder {
    public final PurchaseSheet.Payload target;

    public ListenerHolder(PurchaseSheet.Payload payload) {
        this.target = payload;
    }
}
