/*
 * Adapts a Kotlin flow collector onto an outbound channel, sending each emitted value and passing
 * through suspension.
 */
package app.di;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

// Forwards every emitted value to the wrapped channel.
public final class DelegatingCollector<T> implements FlowCollector<T> {
   public final OutboundChannel<T> delegate;

   public DelegatingCollector(OutboundChannel<? super T> delegate) {
      // Unchecked cast so send can take T.
      this.delegate = (OutboundChannel<T>)delegate;
   }

   @Override
   public final Object emit(T value, ResultCallback4<? super Unit> continuation) {
      Object result = this.delegate.send(value, continuation);
      // Returning the marker lets the caller suspend until send completes; otherwise emit finishes
      // with Unit.
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         Unit unit = Unit.INSTANCE;
         return unit;
      }
   }
}
