/*
 * Holds the purchase sheet payload it was constructed with.
 */
package app.di;

public final class PlanStateHolder {
    public final PurchaseSheet.Payload source;

    public PlanStateHolder(PurchaseSheet.Payload payload) {
        this.source = payload;
    }
}
