/*
 * Koin definition callback that resolves four dependencies from the scope it is handed and returns
 * a newly constructed CacheHolder each time it is invoked.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds a CacheHolder from the dependencies resolved in the given scope.
public final class CacheFactory extends Lambda implements Function2 {
    public static final CacheFactory INSTANCE = new CacheFactory();
    /**
     * The 2 passed to Lambda is the arity, matching the two arguments of invoke.
     */
    public CacheFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        // Koin calls a definition with a Scope and a ParametersHolder; these casts recover those
        // types from the erased Function2 signature.
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // Each get passes a null qualifier and null parameters, so it picks the unqualified
        // definition of that type; arguments are resolved left to right, so a failing lookup
        // aborts before CacheHolder is built.
        return new CacheHolder((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (ApiClient2) single.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null), (AppDispatchers) single.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null), (ClockSource) single.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null));
    }
}
