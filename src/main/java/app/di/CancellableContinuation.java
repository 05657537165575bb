/*
 * Declares a continuation that can be cancelled with or without a cause, resumed through a
 * dispatcher or by a token-based try, and asked whether it is active, cancelled or completed.
 */
package app.di;

import kotlinx.coroutines.internal.CoroutineInternal;
import kotlin.Unit;

public interface CancellableContinuation<T> extends ResultCallback4<T> {
    void cancel();

    boolean cancelWith(Throwable th);

    void dispatchResume(CoroutineDispatcher coroutineDispatcher, Unit unit);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    ResumeSymbol tryResume(Unit value, CoroutineInternal.ResumeToken prepare);

    ResumeSymbol tryResumeWithCancel(Object obj, CoroutineInternal.ResumeToken prepare, Function1 onCancellation);
}
