/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package app.di;

public interface ListenerMarker {
}
