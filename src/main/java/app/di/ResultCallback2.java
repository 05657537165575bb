/*
 * Forwards a finished task's outcome to a completable source: its result on success, otherwise its
 * error.
 */
package app.di;

import java.util.Objects;

public final class ResultCallback2 implements TaskContinuation {
    public final CompletableTaskSource callback;

    public ResultCallback2(CompletableTaskSource completableTaskSource) {
        this.callback = completableTaskSource;
    }

    @Override
    public final Object continueWith(Event task) {
        if (task.isSuccessful()) {
            this.callback.complete(task.getResult());
        } else {
            Exception error = task.getError();
            // A failed task must carry an error; a null one throws here before the source is
            // completed.
            Objects.requireNonNull(error);
            this.callback.completeExceptionally(error);
        }
        return null;
    }
}
