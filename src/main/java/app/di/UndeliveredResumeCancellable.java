/*
 * Holds an element to send together with a callback for undelivered elements. cleanupUndelivered
 * passes the element to that callback through Checks.callOnUndeliveredElement, and any exception
 * that comes back goes to the handler of the queue's coroutine context.
 */
package app.di;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

public final class UndeliveredResumeCancellable<E> extends SendElement<E> {

    public final Function1<E, Unit> onUndeliveredElement;

    public UndeliveredResumeCancellable(Object element, CancellableContinuation2 continuation, Function1 onUndeliveredElement) {
        super(element, continuation);
        this.onUndeliveredElement = onUndeliveredElement;
    }

    @Override
    public final boolean tryResume() {
        // When the superclass resume fails, false is returned and the callback is never run.
        if (!super.tryResume()) {
            return false;
        }
        cleanupUndelivered();
        return true;
    }

    @Override
    public final void cleanupUndelivered() {
        CoroutineContext2 context = this.queue.getContext();
        Function1<E, Unit> function1 = this.onUndeliveredElement;
        Object obj = this.element;
        UndeliveredElementException exception = Checks.callOnUndeliveredElement(function1, obj, null);
        if (exception != null) {
            CloseableKt.handleException(context, exception);
        }
    }
}
