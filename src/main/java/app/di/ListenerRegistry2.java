/*
 * Keeps listeners in insertion order without duplicates, and removal synchronizes on the registry
 * instance.
 */
package app.di;

import java.util.LinkedHashSet;

public final class ListenerRegistry2 {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    public final synchronized void removeListener(Listener listener) {
      this.listeners.remove(listener);
   }
}
