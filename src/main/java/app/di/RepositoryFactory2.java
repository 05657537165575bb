/*
 * Koin factory lambda that produces a ServiceInstance wired with a ClockSource2, a CacheStore4 and
 * HapticSettings, all looked up in the calling scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryFactory2 extends Lambda implements Function2 {
    public static final RepositoryFactory2 INSTANCE = new RepositoryFactory2();

    public RepositoryFactory2() {
        // Lambda arity is 2, matching invoke's Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Whether each resolution yields a new ServiceInstance depends on how the module registers
        // this lambda; the lambda itself constructs a new one per invoke.
        return new ServiceInstance((ClockSource2) scope2.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null), (CacheStore4) scope2.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null), (HapticSettings) scope2.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null));
    }
}
