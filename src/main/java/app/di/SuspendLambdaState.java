/*
 * Holds resume state for WeatherWidget.loadWeather; on resumption it stores the result and
 * re-enters loadWeather with itself.
 */
package app.di;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import java.lang.ref.WeakReference;

public final class SuspendLambdaState extends ContinuationImpl {
    public WeakReference weakRef;
    public int label;
    public Object result;
    public final WeatherWidget receiver;
    public WeatherWidget owner;

    public SuspendLambdaState(
            WeatherWidget weatherWidget, Continuation<? super SuspendLambdaState> rc) {
        super((Continuation) rc);
        this.receiver = weatherWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = WeatherWidget.loadWeather(receiver, null, this);
        return obj2;
    }
}
