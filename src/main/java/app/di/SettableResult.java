/*
 * A future whose result is set once from outside, built on DialogScope's single value slot, which
 * changes only by atomicHelper compare-and-set. set, setException and setFuture succeed only while
 * the slot is null. The first to win calls DialogScope.complete, and later calls return false.
 * setFuture either copies an already finished source's result at once or parks a SetFutureTask in
 * the slot until the source completes.
 */
package app.di;

import java.util.Objects;

public final class SettableResult<V> extends DialogScope<V> {
    public final boolean setFuture(FutureView<? extends V> future) {
        Objects.requireNonNull(future);
        Object valueObject = this.value;
        // A null slot means nothing is set yet; any other content means the result is taken,
        // pending or cancelled.
        if (valueObject == null) {
            if (future.isDone()) {
                Object localResult = DialogScope.getDoneValue(future);
                // Losing the race to another setter returns false and leaves the source untouched.
                if (!DialogScope.atomicHelper.compareAndSet(this, null, localResult)) {
                    return false;
                }
                DialogScope.complete(this);
                return true;
            }
            // Not done yet: take over the source's result once it completes.
            var setFutureTask = new DialogScope.SetFutureTask<>(this, future);
            // While the task occupies the slot, set and setException fail until the task resolves
            // it.
            if (DialogScope.atomicHelper.compareAndSet(this, null, setFutureTask)) {
                try {
                    // DirectExecutor runs the listener on whichever thread completes the source.
                    future.addListener(setFutureTask, DirectExecutor.INSTANCE);
                } catch (Throwable throwable) {
                    DialogScope.Failure failure;
                    try {
                        failure = new DialogScope.Failure(throwable);
                    } catch (Throwable unused) {
                        // If even building the Failure throws, the shared FALLBACK failure is
                        // stored instead.
                        failure = DialogScope.Failure.FALLBACK;
                    }
                    // Replaces the slot only if it still holds this task, so a result the task
                    // already moved in is kept.
                    DialogScope.atomicHelper.compareAndSet(this, setFutureTask, failure);
                }
                return true;
            }
            valueObject = this.value;
        }
        // If this future was cancelled first, the cancellation is passed on to the source with the
        // same interrupt flag.
        if (valueObject instanceof DialogScope.CancelledState) {
            future.cancel(((DialogScope.CancelledState) valueObject).mayInterruptIfRunning);
        }
        return false;
    }

    public final boolean setException(Throwable t) {
        var failure = new DialogScope.Failure(Objects.requireNonNull(t));
        boolean z;
        if (DialogScope.atomicHelper.compareAndSet(this, null, failure)) {
            DialogScope.complete(this);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final boolean set(V value) {
        // A null value is boxed as NULL_VALUE, because a null slot already means unset.
        Object valueBox = value == null ? DialogScope.NULL_VALUE : value;
        boolean z;
        if (DialogScope.atomicHelper.compareAndSet(this, null, valueBox)) {
            DialogScope.complete(this);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
