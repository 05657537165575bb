/*
 * The listener that ObserverRegistration is built with: a Notifier.Listener under the name its
 * constructor takes. Declared nowhere in the first commit.
 */
package app.di;

public interface NotifierListener extends Notifier.Listener {
}
