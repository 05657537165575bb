/*
 * Combines the outcomes of a fixed number of tasks into one report on the LocationTask callback.
 * Each of run (a cancellation), onSuccess and onFailure bumps its counter under the shared lock
 * and then calls checkCompletion. checkCompletion reports only once the three counts add up to
 * totalCount. A recorded failure wins over cancellation, and cancellation wins over success.
 */
package app.di;

import java.util.concurrent.ExecutionException;

public final class CombinedFutureCallback<T> implements FutureCallback, CompletionListener, TaskCallback {
    public final int totalCount;
    public final LocationTask callback;
    public final Object lock = new Object();
    public int failureCount;
    public int successCount;
    public int cancelCount;
    /**
     * Holds only the latest failure, since each onFailure overwrites it, while failureCount still
     * counts every one.
     */
    public Exception failure;
    public boolean cancelled;

    public CombinedFutureCallback(int totalCount, LocationTask callback) {
        this.totalCount = totalCount;
        this.callback = callback;
    }

    // Reports the combined outcome once every underlying task has finished.
    public final void checkCompletion() {
        // Example: with totalCount 3, two successes report nothing; the third callback of any kind
        // triggers the report. The three callbacks call this while holding lock, which keeps the
        // counter reads consistent.
        if (successCount + failureCount + cancelCount != totalCount) {
            return;
        }
        if (failure != null) {
            // With one failure in three tasks the message reads "1 out of 3 underlying tasks
            // failed", and the last failure is its cause.
            callback.setException(
                    new ExecutionException(failureCount
                            + " out of "
                            + totalCount
                            + " underlying tasks failed",
                            failure));
        } else if (cancelled) {
            callback.setCancelled();
        } else {
            // Full success reports null rather than any task's result.
            callback.set(null);
        }
    }

    @Override
    public final void run() {
        // A run call counts as one task cancelled.
        synchronized (lock) {
            cancelCount++;
            cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception t) {
        synchronized (lock) {
            failureCount++;
            failure = t;
            checkCompletion();
        }
    }
}
