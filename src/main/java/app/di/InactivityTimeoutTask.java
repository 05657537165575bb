/*
 * Runs when a service connection has been idle. It cancels the pending timeout and, if the
 * connection is still bound, releases the tracker host, logs the disconnect and then disconnects.
 */
package app.di;

public final class InactivityTimeoutTask
extends BaseTask {
    public final ServiceBinder connection;

    public InactivityTimeoutTask(ServiceBinder serviceBinder, Factory task) {
        super(task);
        this.connection = serviceBinder;
    }

    @Override
    public final void run() {
        this.connection.cancelTimeout();
        // When the connection is already unbound nothing else happens, though the timeout has
        // still been cancelled.
        if (!this.connection.isBound()) {
            return;
        }
        TrackerHost trackerHost = ((AppComponent) this.connection.state).trackerHost;
        AppComponent.release(trackerHost);
        trackerHost.logger.info("Inactivity, disconnecting from the service");
        this.connection.disconnect();
    }
}
