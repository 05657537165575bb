/*
 * Wraps a continuation so that it reports a fixed CoroutineContext2, while resumeWith passes
 * results straight through to the wrapped continuation. getCallerFrame exposes the delegate as the
 * next frame only when it is itself a CoroutineStackFrame, and returns null otherwise, which ends
 * the frame chain there.
 */
package app.di;

import kotlin.coroutines.Continuation;

public final class ContinuationWithContext<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    public final CoroutineContext2 context;

    public ContinuationWithContext(Continuation<? super T> continuation, CoroutineContext2 coroutineContext2) {
        this.delegate = (Continuation<T>) continuation;
        this.context = coroutineContext2;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.context;
    }
}
