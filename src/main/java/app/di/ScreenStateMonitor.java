package app.di;

/**
 * Tells its listeners when the screen becomes interactive (on and unlocked for use) or stops being
 * so, with the wall time of the change.
 */
public interface ScreenStateMonitor {

    ListenerSet<Listener> getListenerRegistry();

    interface Listener {
        void onEvent(EventType reason, long timestamp);
    }

    enum EventType {
        INTERACTIVE,
        NON_INTERACTIVE
    }
}
