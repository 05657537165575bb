/*
 * The observer that ObserverRegistration adds to its observable: each change is handed on to the
 * registration's callback. Declared nowhere in the first commit.
 */
package app.di;

import java.util.Observer;

public final class Forwarder implements Observer {
    public final ObserverRegistration registration;

    public Forwarder(ObserverRegistration registration) {
        this.registration = registration;
    }

    @Override
    public void update(java.util.Observable observable, Object value) {
        this.registration.callback.onNotify(value);
    }
}
