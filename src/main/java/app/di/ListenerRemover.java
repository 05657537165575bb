/*
 * Listener that, when notified of a removal, deletes its key from the shared registry's entries
 * and ignores the event payload, so the registry stops tracking that task source.
 */
package app.di;

public final class ListenerRemover implements Listener2 {
    public final ListenerRegistry listeners;
    public final CompletableTaskSource key;

    public ListenerRemover(ListenerRegistry registry, CompletableTaskSource completableTaskSource) {
        this.listeners = registry;
        this.key = completableTaskSource;
    }

    @Override // app.di.Listener2
    public final void onRemoved(Event payload) {
        this.listeners.entries.remove(this.key);
    }
}
