/*
 * When run, sends one cached entry with an optional price through a dispatcher and then finishes
 * the dispatch. If the dispatcher has no payload, it logs an error through the host's event log
 * and drops the data instead.
 */
package app.di;

public final class EventRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final CacheEntry event;
    public final boolean isNull;
    public final Price fallbackValue;

    public EventRunnable(Dispatcher dispatcher, CacheEntry event, boolean isNull, Price fallbackValue) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.isNull = isNull;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final void run() {
        Dispatcher dispatcher = this.dispatcher;
        Payload payload = dispatcher.payload;
        if (payload == null) {
            EventLog eventLog = ((ServiceHost) dispatcher.host).eventLog;
            ServiceHost.checkComponent(eventLog);
            eventLog.error.log("Discarding data. Failed to set user property");
            return;
        }
        CacheEntry event = this.event;
        Checks2.requireEntry(event);
        // When isNull is true, a null price is sent in place of fallbackValue.
        Price priceValue = this.isNull ? null : fallbackValue;
        dispatcher.dispatch(payload, priceValue, event);
        dispatcher.finishDispatch();
    }
}
