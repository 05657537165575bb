/*
 * Keeps the queue tracker and, while it is being built, registers a visibility observer that
 * refers back to this binder with the dialog host.
 */
package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class DialogBinder {
    public final QueueTracker tracker;

    public DialogBinder(DialogHost dialogHost, QueueTracker queueTracker) {
        this.tracker = queueTracker;
        dialogHost.handleEvent(new DialogVisibilityObserver(this));
    }
}
