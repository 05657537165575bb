package app.di;

/**
 * Stores the listener, then registers a Forwarder that holds this object on the observable.
 */
public final class ObserverRegistration {
    public final Notifier.Listener callback;
    public ObserverRegistration(
            Observable observable,
            NotifierListener listener) {
        callback = listener;
        observable.addObserver(new Forwarder(this));
    }
}
