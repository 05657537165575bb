/*
 * Runnable that hands a TaskResult to a LazyValueSet, either queuing it as a pending provider or
 * adding its value right away.
 */
package app.di;

public final class DeferredResultAdder implements Runnable {
    public final TaskResult callback;
    public final LazyValueSet target;

    public DeferredResultAdder(final LazyValueSet target, final TaskResult callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final LazyValueSet target = this.target;
        final TaskResult callback = this.callback;
        // Locking target makes the null check and the add a single step for any other code that
        // also locks target.
        synchronized (target) {
            // Until the values are materialized, keep the provider for later.
            if (target.values == null) {
                target.pendingProviders.add(callback);
            }
            else {
                target.values.add(callback.get());
            }
        }
    }
}
