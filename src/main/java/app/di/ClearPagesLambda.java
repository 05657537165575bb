/*
 * Runs a coroutine body that fetches weather for a stored key through the widget's weatherApi.
 * apply first calls create to copy the widget and key onto a fresh instance bound to the given
 * continuation, then starts that copy's invokeSuspend with Unit.
 */
package app.di;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearPagesLambda extends SuspendLambda implements Function2 {
    public final String key;
    public final WeatherWidget weatherWidget;

    public ClearPagesLambda(WeatherWidget weatherWidget, String str, Continuation<? super ClearPagesLambda> continuation) {
        super(2, (Continuation) continuation);
        this.weatherWidget = weatherWidget;
        this.key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ClearPagesLambda(this.weatherWidget, this.key, (Continuation) continuation);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ClearPagesLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any fetch happens.
        ResultKt.throwOnFailure(result);
        return this.weatherWidget.weatherApi.fetchWeather(this.key);
    }
}
