/*
 * Koin definition lambda that creates a Loader from the AppListBase.Dependencies resolved in the
 * calling scope, using the same unqualified lookup that ServiceBindingFactory uses for
 * AppEventHandler.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SingleDependencyFactory extends Lambda implements Function2 {
    public static final SingleDependencyFactory INSTANCE = new SingleDependencyFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // A new Loader is built on each invoke. Koin's get throws if no Dependencies definition is
        // reachable.
        return new Loader((AppListBase.Dependencies) _this.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null));
    }

    public SingleDependencyFactory() {
        super(2);
    }
}
