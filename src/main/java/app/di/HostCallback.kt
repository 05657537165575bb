package app.di

/**
 * A host that is told of events: HostLookup finds it among weak references, and the events held
 * back for it while it could not take them are its [PendingEvent]s.
 */
interface HostCallback {
    /** An event held back for a host; [flush] hands it on now (FlushPendingAction). */
    interface PendingEvent {
        fun flush()
    }
}
