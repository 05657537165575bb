/*
 * Abstract base for channel senders; subclasses supply polling, resumption, closing and waiter
 * queueing, while onRemoved does nothing unless overridden.
 */
package app.di;

import kotlinx.coroutines.internal.r149WDriTxXvcP8XmmYPq;

public abstract class AbstractChannelSender extends r149WDriTxXvcP8XmmYPq {
   public abstract Object pollItem();

   public abstract Token tryResume(r149WDriTxXvcP8XmmYPq.DN6ZtmAkkfRECtcZoVRTBwHhcNrch operation);

   public abstract void closeSender();

   public abstract void enqueueWaiter(ChannelWaiter<?> waiter);

   public void onRemoved() {
   }
}
