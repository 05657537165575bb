/*
 * Runs a coroutine body that fetches weather for a stored key through the widget's weatherApi.
 * apply first calls create to copy the widget and key onto a fresh instance bound to the given
 * continuation, then starts that copy's invokeSuspend with Unit.
 */
package app.di;

import app.ResultHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClearPagesLambda extends SuspendLambda implements Function2 {
    public final String key;
    public final WeatherWidget weatherWidget;

    public ClearPagesLambda(WeatherWidget weatherWidget, String str, ResultCallback4<? super ClearPagesLambda> continuation) {
        super(2, (ResultCallback4) continuation);
        this.weatherWidget = weatherWidget;
        this.key = str;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> continuation) {
        return (ResultCallback4) new ClearPagesLambda(this.weatherWidget, this.key, (ResultCallback4) continuation);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ClearPagesLambda) (Object) create(obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    /** kotlin starts the body through Function2's invoke (withContext on the same dispatcher): that is {@link #apply}. */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return apply(scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any fetch happens.
        ResultHelper.throwOnFailure(result);
        return this.weatherWidget.getWeatherRepo().geocodeName(this.key);
    }
}
