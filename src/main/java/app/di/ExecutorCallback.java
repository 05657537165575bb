/*
 * Forwards each ProtoLite result to a delegate callback, except an AppFilter.EXCLUDE_DEFAULT
 * result arriving while the shared StateHolder is pending: that clears the flag and resumes
 * through StateHolder.resume with the current PayloadSink, or, when there is none, posts a Task
 * wrapping a DeferredRunnable to ProtoLite.mainExecutor.
 */
package app.di;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements ProtoLite.Callback {
    public final ProtoLite.Callback delegate;
    public final Executor executor;
    public final StateHolder stateHolder;

    public ExecutorCallback(StateHolder stateHolder, Executor executor, ProtoLite.Callback callback) {
        this.stateHolder = stateHolder;
        this.executor = executor;
        this.delegate = callback;
    }

    @Override // app.di.ProtoLite.Callback
    public final void onResult(ProtoLite.Reason reason) {
        boolean pending = this.stateHolder.pending;
        ProtoLite.Callback callback = this.delegate;
        if (!pending || reason != AppFilter.EXCLUDE_DEFAULT) {
            // A null delegate drops the result.
            if (callback != null) {
                callback.onResult(reason);
            }
        } else {
            // Cleared first, so a later EXCLUDE_DEFAULT goes straight to the delegate unless
            // something sets pending again.
            this.stateHolder.pending = false;
            DeferredRunnable deferredRunnable = new DeferredRunnable(this.stateHolder, this.executor, callback);
            PayloadSink current = PayloadSinkHolder.getCurrent();
            if (current != null) {
                StateHolder.resume(this.stateHolder, this.executor, callback, current);
            } else {
                ProtoLite.mainExecutor.execute(new Task(null, 1, deferredRunnable));
            }
        }
    }
}
