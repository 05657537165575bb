/*
 * Koin definition lambda that builds an AppEventHandler from a Broadcaster, an ActionRunner and
 * AppListBase.Dependencies, each resolved from the calling scope by class with no qualifier.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceBindingFactory extends Lambda implements Function2 {
    public static final ServiceBindingFactory INSTANCE = new ServiceBindingFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // ActionRunner is looked up the same unqualified way as in JobServiceFactory, so both
        // constructors receive whatever that single definition yields.
        return new AppEventHandler((Broadcaster) _this.get(JvmClassMappingKt.getKotlinClass(Broadcaster.class), null, null), (ActionRunner) _this.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (AppListBase.Dependencies) _this.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null));
    }

    public ServiceBindingFactory() {
        super(2);
    }
}
