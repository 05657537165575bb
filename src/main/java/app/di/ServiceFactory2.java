/*
 * Koin definition callback that creates a TrialStateHolder from the scope's RemoteConfig,
 * AnalyticsTracker2 and AppDispatchers, producing a new holder on each invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a TrialStateHolder from the dependencies held by the scope.
public final class ServiceFactory2 extends Lambda implements Function2 {
    public static final ServiceFactory2 INSTANCE
    = new ServiceFactory2();

    public ServiceFactory2() {
        // Declares arity 2 to the Kotlin Lambda base, matching the Scope and ParametersHolder that
        // invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // Each dependency is fetched by type alone, with a null qualifier and null parameters, so
        // only default bindings are used.
        return new TrialStateHolder((RemoteConfig) typedScope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null), (AnalyticsTracker2) typedScope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null), (AppDispatchers) typedScope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null));
    }
}
