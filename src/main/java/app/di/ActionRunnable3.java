/*
 * Runs one of two actions chosen by kind: 0 flushes a Dispatcher target, and any other value
 * completes a LockedHost's callback.
 */
package app.di;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable3(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Dispatcher) this.target).flush();
                return;
            default:
                LockedHost lockedHost = (LockedHost) this.target;
                // Holding the lock keeps the callback from changing between the null check and the
                // call.
                synchronized (lockedHost.lock) {
                    Callback t = lockedHost.callback;
                    if (t != null) {
                        t.onComplete();
                    }
                }
        }
    }
}
