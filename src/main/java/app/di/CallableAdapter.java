/*
 * Adapts a Callable into a task continuation. continueWith ignores the incoming task and returns
 * whatever the callable produces, rethrowing any exception it throws without wrapping it.
 */
package app.di;

import java.util.concurrent.Callable;

public final class CallableAdapter implements TaskContinuation2<Void, Object> {
    public final Callable callable;

    public CallableAdapter(Callable callable) {
        this.callable = callable;
    }

    @Override // app.di.TaskContinuation2
    public final Object continueWith(Event<Void> task) {
        try {
            return this.callable.call();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only lets the method
            // end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
