/*
 * Runnable that does one of three jobs, chosen by mode. Mode 0 submits a request through a
 * ModelOwner's ServiceHolder, stores the result in an AtomicReference and wakes the threads
 * waiting on it. Mode 1 passes a Request3's name, flag and timeout to a Dispatcher3's handler. Any
 * other mode waits for a ListenableFuture and gives its outcome to a ResultContinuation. The types
 * of holder and source depend on mode, so a mismatched pair fails with ClassCastException inside
 * run().
 */
package app.di;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask2 implements Runnable {
    // Selects which of the tasks below run() performs
    public final int mode;
    public final Object holder;
    public final Object source;

    /**
     * Mode 0 constructor. A thread that waits for the result must wait() while holding the
     * reference's monitor, because run() calls notify under that same lock.
     */
    public BackgroundTask2(ModelOwner owner, AtomicReference reference) {
        this.mode = 0;

        this.source = owner;
        this.holder = reference;
    }
    public BackgroundTask2(Object holder, int mode, Object source) {
        this.mode = mode;
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AtomicReference r = (AtomicReference) holder;
                // notify() needs the reference's monitor. Calling it in finally wakes the waiter
                // even when submit throws, so the waiter is never left blocked.
                synchronized (r) {
                    try {
                        AtomicReference reference = (AtomicReference) holder;
                        ModelOwner owner = (ModelOwner) source;
                        reference.set(((ServiceHolder) owner.holder).service.submit(((ServiceHolder) owner.holder).getKey().getId(), DirectExecutor.INSTANCE));
                    } finally {
                        ((AtomicReference) holder).notify();
                    }
                }
                break;
            case 1:
                Dispatcher3 dispatcher = (Dispatcher3) holder;
                Request3 request = (Request3) source;
                dispatcher.handler.dispatch(request.name, request.flag, request.timeout);
                break;

            default:
                // A cancelled future goes to cancelWith(null) without calling get(), which would
                // throw CancellationException.
                if (((ListenableFuture) holder).isCancelled()) {
                    ((ResultContinuation) source).cancelWith(null);
                } else {
                    // An ExecutionException is unwrapped here, and its cause is passed on as a
                    // Results.Failure instead of escaping run().
                    try {
                        ListenableFuture future = (ListenableFuture) holder;
                        // Keeps waiting through interrupts and restores the interrupt flag afterwards
                        boolean interrupted = false;
                        Object result;
                        while (true) {
                            try {
                                result = future.get();
                                break;
                            } catch (InterruptedException e) {
                                // The interrupt is recorded and get() is called again, so the
                                // result is never dropped because of an interrupt.
                                interrupted = true;
                            } catch (Throwable e) {
                                // Any other failure puts the interrupt flag back before
                                // rethrowing, so the flag survives on the ExecutionException path
                                // too.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw e;
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        ((ResultContinuation) source).onResult(result);
                    } catch (ExecutionException e) {
                        ((ResultContinuation) source).onResult(new Results.Failure(e.getCause()));
                    }
                }
                break;
        }
    }
}
