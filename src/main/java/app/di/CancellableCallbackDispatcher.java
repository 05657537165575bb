/*
 * Forwards results to a callback on the given executor until clearCallback sets the callback to
 * null. The lock guards that callback field.
 */
package app.di;

import java.util.concurrent.Executor;

public final class CancellableCallbackDispatcher implements ExecutionListener {
    public final Object lock = new Object();
    public final Executor executor;
    public Listener2 callback;

    public CancellableCallbackDispatcher(Executor executor, Listener2 listener2) {
        this.executor = executor;
        this.callback = listener2;
    }

    @Override
    public final void clearCallback() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }

    @Override
    public final void dispatchResult(ResultPayload resultPayload) {
        synchronized (this.lock) {
            if (this.callback == null) {
                return;
            }
        }
        // execute is called after the lock is released, so the lock is not held while the task is
        // handed to the executor.
        this.executor.execute(new TaskRunner(this, 1, resultPayload));
    }
}
