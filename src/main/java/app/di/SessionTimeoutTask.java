/*
 * Each run stores the timeout on the owner's session timeouts, then logs it verbosely. It reads
 * the session state and the logger from the owner's service and passes each to the matching
 * ServiceHost check before using it.
 */
package app.di;

public final class SessionTimeoutTask implements Runnable {
    public final StoreOwner owner;
    public final long timeoutMillis;

    public SessionTimeoutTask(StoreOwner storeOwner, long timeoutMillis) {
        this.owner = storeOwner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        ServiceComponent component = owner;
        SessionState sessionState = ((ServiceHost) component.service).sessionState;
        ServiceHost.checkSessionState(sessionState);
        sessionState.timeouts.setTimeout(timeoutMillis);
        EventLogger logger = ((ServiceHost) component.service).logger;
        ServiceHost.checkLogger(logger);
        // Boxed to Long so the number can be passed to the logger as an object argument.
        Long timeout = timeoutMillis;
        logger.verbose.log("Session timeout duration set", timeout);
    }
}
