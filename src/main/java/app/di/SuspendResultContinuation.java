/*
 * Holds the suspended state of WeatherWidget.parseLocation. When resumed, it records the result,
 * sets the top bit of label and calls parseLocation again, passing itself as the continuation.
 */
package app.di;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeatherWidget owner;
    public SuspendResultContinuation(
            WeatherWidget widget,
            Continuation<? super SuspendResultContinuation> continuation) {
        super((Continuation) continuation);
        owner = widget;
    }
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return WeatherWidget.parseLocation(owner, null, this);
    }
}
