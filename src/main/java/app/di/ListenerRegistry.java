/*
 * Contract for adding, removing and notifying listeners of a change.
 */
package app.di;

public interface ListenerRegistry<Observer> {
    void addListener(Observer listener);

    void notifyChanged();

    void removeListener(Observer listener);
}
