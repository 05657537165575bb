/*
 * Forwards pending tasks to the executor as DispatchTask runs while a listener is attached. detach
 * clears the listener under the same lock that dispatch uses to check it.
 */
package app.di;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements Dispatcher {
    public Listener listener;
    public final Object lock = new Object();
    public final Executor executor;

    public ListenerDispatcher(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(PendingTask task) {
        // Tasks that are cancelled or already done are dropped before the lock is taken.
        if (task.isCancelled() || task.isDone()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchTask(this, task));
    }

    @Override
    public final void detach() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
