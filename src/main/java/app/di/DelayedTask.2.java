/*
 * Runs as a guarded section that removes the given items from the host's event store, then sets
 * the store's next session time for the given transport context to the host clock's time plus the
 * delay, and returns null.
 */
package app.di;

/** Passes the items to the event store and sets its next due time after a delay. */
public final class DelayedTask implements SectionGuard.CriticalSection {
    public final EventUploader host;
    public final Iterable items;
    public final TransportContext scheduler;
    public final long delayMillis;

    public DelayedTask(
            EventUploader host,
            Iterable items,
            TransportContext scheduler,
            long delayMillis) {
        this.host = host;
        this.items = items;
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object run() {
        EventStore settings = host.eventStore;
        settings.removeEvents(items);
        // The due time is the current clock reading plus the delay, so a clock at 1000 and a delay
        // of 500 store 1500.
        settings.updateSessionTime(
                host.clock.getTime() + delayMillis,
                scheduler);
        return null;
    }
}
