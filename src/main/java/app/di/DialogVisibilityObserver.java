/*
 * Lifecycle observer that marks the DIALOG kind active in the host's queue tracker while the
 * observed value is non-null. It marks the kind inactive when the value is null.
 */
package app.di;

import androidx.lifecycle.Observer;

import java.util.Set;

public final class DialogVisibilityObserver implements Observer {
    public final DialogBinder host;

    public DialogVisibilityObserver(DialogBinder dialogBinder) {
        this.host = dialogBinder;
    }

    @Override // app.di.KeyedSource
    public final void onChanged(Object obj) {
        boolean z = ((AbstractCollector) obj) != null;
        QueueTracker queueTracker = this.host.tracker;
        QueueTracker.Kind kind = QueueTracker.Kind.DIALOG;
        Set activeKinds = queueTracker.activeKinds;
        if (z) {
            activeKinds.add(kind);
        } else {
            activeKinds.remove(kind);
        }
        // Notifies on every change, even when the add or remove left the set as it was.
        queueTracker.notifyChanged();
    }
}
