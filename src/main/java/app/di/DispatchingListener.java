/*
 * An event listener that hands each dispatchable event to a DispatchTask on the given executor, so
 * handling runs off the caller's thread.
 */
package app.di;

import java.util.concurrent.Executor;

public final class DispatchingListener implements AppEventListener {
    public final Executor executor;
    public final Object lock = new Object();
    public final EventHandler listener;

    public DispatchingListener(Executor executor, EventHandler eventHandler) {
        this.executor = executor;
        this.listener = eventHandler;
    }

    @Override
    public final void onEvent(AppEvent event) {
        if (!event.shouldDispatch()) {
            return;
        }
        // The null check is made under the lock, but the task is queued after the lock is
        // released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchTask(this, event));
    }
}
