/*
 * Links a continuation to a LocationTask. schedule hands a ContinuationRunnable for the event to
 * the executor. Outcomes reported back are copied onto the source task: a value through setResult,
 * an exception through setException, and a cancel through cancel.
 */
package app.di;

import java.util.concurrent.Executor;

public final class SuccessTaskContinuation<TResult, TContinuationResult> implements TaskSuccessListener<TContinuationResult>, TaskFailureListener, TaskCanceledListener, TaskCompletionListener {
    public final LocationTask source;
    public final Executor executor;
    public final TaskContinuation2 continuation;

    public SuccessTaskContinuation(Executor executor, TaskContinuation2 continuation, LocationTask source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void rejectCancel() {
        // Always throws, so this object cannot be used through rejectCancel.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.source.cancel();
    }

    @Override
    public final void schedule(Event task) {
        ContinuationRunnable extracted_continuation = new ContinuationRunnable(this, task);
        // Runs on the supplied executor, not on the calling thread, unless that executor itself
        // runs tasks inline.
        this.executor.execute(extracted_continuation);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.source.setResult(tcontinuationresult);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.source.setException(exception);
    }
}
