/*
 * Holds resume state for WeatherWidget.loadWeather; on resumption it stores the result and
 * re-enters loadWeather with itself.
 */
package app.di;

import java.lang.ref.WeakReference;

public final class SuspendLambdaState extends ContinuationImpl2 {
    public WeakReference weakRef;
    public int label;
    public Object result;
    public final WeatherWidget receiver;
    public WeatherWidget owner;

    public SuspendLambdaState(
            WeatherWidget weatherWidget, ResultCallback4<? super SuspendLambdaState> rc) {
        super((ResultCallback4) rc);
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
