/*
 * Callback that, when invoked, passes a captured element to an undelivered-element handler. If
 * that call yields an exception, it is reported to coroutine exception handling for the captured
 * context.
 */
package app.di;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

public final class UndeliveredCloseHandler extends LambdaBase implements Function1 {
    public final Function1<Object, Unit> $onUndeliveredElement;
    public final CoroutineContext2 $context;
    public final Object $element;

    public UndeliveredCloseHandler(Function1<Object, Unit> fun, Object obj, CoroutineContext2 context) {
        super(1);
        this.$onUndeliveredElement = fun;
        this.$element = obj;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The invoke argument is ignored; only the element captured at construction is passed on.
        UndeliveredElementException exception = Checks.callUndeliveredElementCatchingException(this.$onUndeliveredElement, this.$element, null);
        if (exception != null) {
            CoroutineRepository.handleCoroutineException(this.$context, exception);
        }
        return Unit.INSTANCE;
    }
}
