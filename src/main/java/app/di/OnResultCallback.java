/*
 * Stream client that, on each accepted value, notifies the pending request's error-handler target
 * with a null state; completion does nothing.
 */
package app.di;

public final class OnResultCallback implements ResultStream.ClientEntry {
   public final PendingRequest entry;

   public OnResultCallback(PendingRequest c) {
      this.entry = c;
   }

   @Override
   public void accept(Object value) {
      ResultEvent event = (ResultEvent)value;
      ((StateListener)this.entry.errorHandler.target).onStateChanged(null);
   }

   @Override
   public void onComplete() {
   }
}
