/*
 * Completion callback whose invoke receives the finishing Throwable, or null when the work
 * completed normally.
 */
package app.di;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

// Mirrors a completion outcome onto the delegate: cancellation cancels it, a failure sets its exception.
public final class FutureListener extends LambdaBase implements OneArgFunction {
    public final DeferredFuture<Object> continuation;

    public FutureListener(DeferredFuture<Object> continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object o) {
        Throwable t = (Throwable) o;
        DeferredFuture<Object> c = this.continuation;
        // Null means normal completion, and it requires the delegate to be done already; if not,
        // an IllegalArgumentException is thrown.
        if (t == null) {
            if (!c.delegate.isDone()) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        } else if (t instanceof CancellationException) {
            c.delegate.cancel(true);
        } else {
            SettableResult<Object> deferred = c.delegate;
            // Unwraps one level, so a wrapper carrying an IOException sets that IOException on the
            // delegate; a throwable with no cause is set as is.
            Throwable cause = t.getCause();
            if (cause == null) {
                cause = t;
            }
            deferred.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
