/*
 * Completes a LocationTask at most once, with either a result or an exception. setResult and
 * setException check and set completed under the task's lock, so only the first completion is
 * stored; listeners are notified outside the lock. The second constructor completes this source
 * through a listener when the given task's source finishes.
 */
package app.di;

public final class CompletableTaskSource<TResult> {
    public final LocationTask<TResult> state = new LocationTask<>();

    public CompletableTaskSource() {
    }

    public final void trySetResult(TResult result) {
        this.state.trySetValue(result);
    }

    public CompletableTaskSource(ValueBuffer task) {
        task.source.addOnCompleteListener(TaskExecutorHolder.DEFAULT, new CompletionListener(new DelegatingAction(this)));
    }

    public final void setResult(TResult result) {
        LocationTask<TResult> task = this.state;
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = result;
        }
        // Notifying outside the synchronized block keeps listener code from running while the lock
        // is held.
        task.notifier.notifyCompletion(task);
    }

    public final void setException(Exception exception) {
        LocationTask<TResult> task = this.state;
        // A null exception throws NullPointerException before the task is touched, so the task
        // stays incomplete.
        if (exception != null) {
            synchronized (task.lock) {
                if (task.completed) {
                    return;
                }
                task.completed = true;
                task.exception = exception;
            }
            task.notifier.notifyCompletion(task);
            return;
        }
        throw new NullPointerException("Exception must not be null");
    }
}
