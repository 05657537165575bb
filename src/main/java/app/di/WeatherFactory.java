/*
 * Builds a new WeatherSettings each time Koin calls it with a scope and a parameters holder,
 * fetching all fourteen services from that scope by class. The class carries no state of its own,
 * so one shared instance can serve every resolution. A service type with no binding in the scope
 * makes the whole construction fail.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition of the weather services bundle: resolves, in the order of WeatherSettings'
 * constructor, each service that the weather tracker is built from.
 */
public final class WeatherFactory extends Lambda implements Function2 {
    /**
     * A single shared instance is enough because the function has no fields.
     */
    public static final WeatherFactory INSTANCE = new WeatherFactory();

    public WeatherFactory() {
        // An arity of 2 matches Function2, whose invoke receives the Koin scope and the parameters
        // holder.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Each lookup passes no qualifier and no parameters, so it gets the unnamed binding for
        // that class.
        return new WeatherSettings(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
                (ProcessSession) scope.get(JvmClassMappingKt.getKotlinClass(ProcessSession.class), null, null),
                (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null),
                (EventBus2) scope.get(JvmClassMappingKt.getKotlinClass(EventBus2.class), null, null),
                (PermissionChecker) scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
                (Json) scope.get(JvmClassMappingKt.getKotlinClass(Json.class), null, null),
                (ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
                (AppDispatchers) scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null),
                (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null),
                (Clock2) scope.get(JvmClassMappingKt.getKotlinClass(Clock2.class), null, null),
                (ClockSource) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null));
    }
}
