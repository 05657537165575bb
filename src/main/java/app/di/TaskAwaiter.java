/*
 * Blocks the calling thread until an Event settles or four seconds pass, then maps the event's
 * final state to a result or an exception.
 */
package app.di;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {
      public static final ExecutorService awaitExecutor;

      static {
            // A dedicated executor runs the listener, so completion can be delivered while the
            // caller's thread is blocked.
            awaitExecutor = ExecutorFactory.createExecutor("awaitEvenIfOnMainThread task continuation executor");
      }

      public static <T> T await(Event<T> event) throws InterruptedException, TimeoutException {
            final CountDownLatch latch = new CountDownLatch(1);
            LatchListener listener = new LatchListener(latch);
            event.addListener(awaitExecutor, listener);
            // The wait's return value is ignored; the state checks decide, and a still-pending
            // event ends in TimeoutException.
            latch.await(4L, TimeUnit.SECONDS);
            if (event.isSuccess()) {
                  return event.getResult();
            } else if (event.isCanceled()) {
                  throw new CancellationException("Task is already canceled");
            } else if (event.isFailed()) {
                  throw new IllegalStateException(event.getError());
            } else {
                  throw new TimeoutException();
            }
      }
}
