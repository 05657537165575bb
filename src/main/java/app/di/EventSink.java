/*
 * Declares a sink that receives dispatched events, reports activity and hears dismissal.
 */
package app.di;

public interface EventSink {
   boolean handleEvent(DispatchedEvent event);

   boolean isActive();

   void onDismiss();
}
