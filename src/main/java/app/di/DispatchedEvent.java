package app.di;

/**
 * An event that is handed to an {@link EventSink}.
 */
public interface DispatchedEvent {
}
