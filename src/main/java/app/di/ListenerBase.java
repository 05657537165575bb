package app.di;

/**
 * The supertype of {@link LayerListener}: a listener of animation events. Its sub-interfaces
 * name the events.
 */
public interface ListenerBase {
}
