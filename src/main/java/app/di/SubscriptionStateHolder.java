/*
 * Wraps a single PurchaseSheet payload in one final field.
 */
package app.di;

public final class SubscriptionStateHolder {
   public final PurchaseSheet.Payload value;

   public SubscriptionStateHolder(PurchaseSheet.Payload value) {
      this.value = value;
   }
}
