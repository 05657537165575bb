/*
 * Runnable that picks its work from kind. Kind 0 reads target as a RequestHolder and argument as a
 * PurchaseRecord, prepares the store, then passes the purchase to a handler for its cached entry.
 * Any other kind delivers argument as a ResultPayload to a dispatcher's callback.
 */
package app.di;

public final class TaskRunner implements Runnable {
  public final int kind;

  public final Object target;

  public final Object argument;

  public TaskRunner(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          RequestHolder requestHolder = (RequestHolder) target;
          requestHolder.store.prepare();
          PurchaseRecord purchase = (PurchaseRecord) argument;
          // A price without an error goes to handleEntry, otherwise to handleEntryResult.
          if (purchase.price.getError() == null) {
            CacheStore3 store = requestHolder.store;
            // getClass() throws NullPointerException here if store is null.
            store.getClass();
            String productId = purchase.productId;
            ClearUserPropertyHelper.clearUserProperty(productId);
            CacheEntry entry = store.findEntry(productId);
            // With no entry for productId, nothing is handled.
            if (entry != null) {
              store.handleEntry(purchase, entry);
            }
          } else {
            CacheStore3 store = requestHolder.store;
            store.getClass();
            String productId = purchase.productId;
            ClearUserPropertyHelper.clearUserProperty(productId);
            CacheEntry entry = store.findEntry(productId);
            if (entry != null) {
              store.handleEntryResult(purchase, entry);
            }
          }
          break;
        }
      default:
        // Holding the lock keeps the callback read and call together against other code that locks
        // the same object; a null callback skips delivery.
        synchronized (((CancellableCallbackDispatcher) this.target).lock) {
          Listener2 listener = ((CancellableCallbackDispatcher) this.target).callback;
          if (listener != null) {
            listener.onResult((ResultPayload) this.argument);
          }
        }
        return;
    }
  }
}
