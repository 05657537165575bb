/*
 * Wraps a pending task in a future whose result lives in a SettableResult, and forwards every
 * Future and listener call to that delegate. The constructor hands the source task a
 * FutureListener built from this object, which is how the source's outcome reaches the delegate.
 */
package app.di;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredFuture<R> implements FutureView<R> {
    public final SettableResult<R> delegate;
    public final FutureSource source;

    @Override
    public final boolean cancel(boolean interruptIfRunning) {
        return this.delegate.cancel(interruptIfRunning);
    }

    @Override
    public final R get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final R get(long j, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, unit);
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the delegate's state type, so this is true only while that
        // state is a ResultBase.CancelledState.
        return this.delegate.state instanceof ResultBase.CancelledState;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    public DeferredFuture(PendingTask source) {
        // The delegate is assigned before this object is passed to the source's listener, so it is
        // already set whenever that listener uses it.
        this.delegate = new SettableResult<>();
        this.source = source;
        source.addListener(new FutureListener((DeferredFuture<Object>) this));
    }
}
