/*
 * Runnable that, when run, calls dispatchResume on its held continuation with the stored target
 * and Kotlin's Unit value.
 */
package app.di;

import kotlin.Unit;

public final class ActionRunnable implements Runnable {
    public final CancellableContinuation host;
    public final ActionTarget target;

    public ActionRunnable(CancellableContinuation2 host, ActionTarget target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void run() {
        host.dispatchResume(target, Unit.instance);
    }
}
