/*
 * Resumes a waiting coroutine with the collection passed as the second argument; the first
 * argument is ignored. A continuation that has already completed is never resumed again, and the
 * extra call is logged through DatabaseLog only when that completion was not a cancellation.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;

import app.di.DatabaseLog;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import java.util.Collection;

public final class SelectionResumeLambda extends Lambda implements Function2 {
    public final CancellableContinuation<Collection<Object>> $continuation;

    public SelectionResumeLambda(CancellableContinuation<? super Collection<Object>> cancellableContinuation) {
        super(2);
        this.$continuation = (CancellableContinuation<Collection<Object>>) (CancellableContinuation) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Collection collection = (Collection) obj2;
        CancellableContinuation<Collection<Object>> cancellableContinuation = $continuation;
        // Example: after a cancel, a late selection is dropped silently; after a normal resume, a
        // second selection is logged with its contents.
        if (cancellableContinuation.isCompleted()) {
            if (!cancellableContinuation.isCancelled()) {
                DatabaseLog.logError(new IllegalStateException("Continuation was resumed twice (selection=" + collection + ")"));
            }
        } else {
            cancellableContinuation.resumeWith(collection);
        }
        return Unit.INSTANCE;
    }
}
