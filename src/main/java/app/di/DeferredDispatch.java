/*
 * A deferred computation that, when run, asks the host's event store to find a session for the
 * target and payload, then schedules that target on the host's jobs.
 */
package app.di;

public final class DeferredDispatch implements AsyncRunner.Computation {

  public final DispatchHost host;

  public final TransportContext target;

  public final EventPayload payload;

  public DeferredDispatch(
      DispatchHost host,
      TransportContext target,
      EventPayload payload
  ) {
    this.host = host;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public Object compute() {
    final DispatchHost host = this.host;
    host.eventStore.findSession(this.target, this.payload);
    host.jobs.schedule(this.target, 1);
    // Always yields null, so callers get nothing back from this computation.
    return null;
  }
}
