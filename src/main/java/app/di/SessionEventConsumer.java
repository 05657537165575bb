/*
 * Sends the id of each received session event to the session callback with false, but only while
 * the callback reports itself active; otherwise the event is dropped.
 */
package app.di;

public final class SessionEventConsumer implements Consumer2 {
    public final SessionCallback callback;

    public SessionEventConsumer(SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        SessionCallback callback = this.callback;
        if (callback.isActive()) {
            callback.updateSession(event.sessionId, false);
        }
    }
}
