/*
 * Declares a closeable store of event records grouped by TransportContext. It can list contexts
 * and their events, count records, delete or remove records, find a session through a filter, and
 * update a context's session time.
 */
package app.di;

import java.io.Closeable;

public interface EventRecordStore extends Closeable {
    void deleteEvents(Iterable<EventRecord> iterable);

    boolean hasEvents(TransportContext transportContext);

    Session findSession(TransportContext transportContext, SessionFilter sessionFilter);

    void updateSessionTime(long j, TransportContext transportContext);

    void removeEvents(Iterable<EventRecord> iterable);

    int count();

    long countEventsFor(TransportContext transportContext);

    Iterable<TransportContext> getSessions();

    Iterable<EventRecord> getEvents(TransportContext transportContext);
}
