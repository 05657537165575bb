/*
 * Every step goes through the shared TransportRuntime: its runner, store, context, send method and
 * retrier. This task therefore holds only the transport context, the attempt number and the
 * completion callback.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/**
 * Drains the store, then sends the events of a context if a network is connected or otherwise
 * hands the attempt to a {@link ResumeTask}. The callback always runs afterwards.
 */
public final class NetworkSendTask implements Runnable {

  public final TransportContext event;
  public final int attempt;
  public final Runnable onDone;
  public final TransportRuntime transport;

  public NetworkSendTask(TransportRuntime transportRuntime, TransportContextImpl event, int attempt, Runnable onDone) {
    this.transport = transportRuntime;
    this.event = event;
    this.attempt = attempt;
    this.onDone = onDone;
  }

  @Override
  public void run() {
    TransportContext event = this.event;
    int attempt = this.attempt;
    Runnable onDone = this.onDone;
    TransportRuntime transport = this.transport;
    AsyncRunner runner = transport.runner;
    try {
      // The store is drained before connectivity is checked; a SynchronizationException from any
      // runWith call skips the remaining steps and goes to the retrier.
      runner.runWith(transport.store::drain);
      ConnectivityManager cm = (ConnectivityManager) transport.context.getSystemService(
              Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      // A missing active network counts as offline, and so does one that is present but not
      // connected.
      boolean hasConnection = activeNetwork != null && activeNetwork.isConnected();
      if (!hasConnection) {
        // When offline, the same attempt number is passed to ResumeTask rather than being counted
        // as a failure.
        ResumeTask resumeTask = new ResumeTask(transport, event, attempt);
        runner.runWith(resumeTask);
      } else {
        transport.send(event, attempt);
      }
    } catch (SynchronizationException e) {
      // Only a synchronisation failure raises the attempt count; for example, attempt 2 is
      // rescheduled as 3.
      transport.retrier.schedule(event, attempt + 1);
    } finally {
      // Runs after a send, an offline hand-off, a retry or any other exception alike.
      onDone.run();
    }
  }
}
