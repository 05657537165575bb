/*
 * Koin factory lambda that builds a CacheManager2 from a Context, SharedPreferences and Navigator
 * resolved in the calling scope. It also passes a Kotlin lazy built around a SingleEventQueue2, so
 * that value is computed only when the manager first reads it.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheManagerFactory extends Lambda implements Function2 {
    /**
     * The lambda keeps no state, so one shared instance serves every resolution.
     */
    public static final CacheManagerFactory INSTANCE = new CacheManagerFactory();

    public CacheManagerFactory() {
        // Arity 2 matches invoke's Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each get passes a null qualifier and null parameters, so the type's default binding is
        // matched; the SingleEventQueue2 receives the same scope for its later lookups.
        return new CacheManager2((Context) scope2.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (SharedPreferences) scope2.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (Navigator) scope2.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), LazyKt.lazy(new SingleEventQueue2(scope2)));
    }
}
