package app.di;

import dralalio.launcher.notification.NotificationQueue;
import dralalio.launcher.notification.NotificationRegistry;

/**
 * A posted dispatch. Kind 1: takes the queue's first notification as the one its app shows and tells the
 * registry's listener that one app's notification queue changed (and whether the one its app shows did); with no listener set, the queue is flagged so that the next listener hears of it.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown dispatch kind " + kind);
        }
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        NotificationQueue queue = (NotificationQueue) target;
        queue.dispatchScheduled = false;
        // The queue is kept sorted (NotificationQueue.enqueue): its first item is the one an app row shows.
        NotificationItem shown = queue.queue.isEmpty() ? null : queue.queue.get(0);
        // The app's row shows another notification (a new one, a replaced one, none): the listener hears that
        // its rows need it (the flag it gets, kept for the next listener when none is set)
        if (shown != queue.currentNotification) {
            queue.pendingUpdate = true;
        }
        queue.currentNotification = shown;
        NotificationRegistry.NotificationRegistryListener listener = queue.dispatcher.listener;
        if (listener == null) {
            queue.pendingRemoval = true;
            return;
        }
        listener.onChanged2(queue.listener, queue, queue.pendingUpdate);
        queue.pendingUpdate = false;
    }
}
