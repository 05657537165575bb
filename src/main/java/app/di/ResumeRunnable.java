/*
 * Runnable that resumes the held continuation with Unit when run, so a resume can be posted to
 * another thread's handler.
 */
package app.di;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeRunnable implements Runnable {
    public final CancellableContinuation<Unit> continuation;

    public ResumeRunnable(CancellableContinuation<? super Unit> cancellableContinuation) {
        // Unchecked cast that narrows the wildcard type so resumeWith can be passed Unit.
        this.continuation = (CancellableContinuation<Unit>) cancellableContinuation;
    }

    @Override
    public final void run() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
