/*
 * Koin definition lambda that creates a PaywallConfig. It resolves PurchaseScreenConfig,
 * ActionRunner, ClockSource2 and LauncherIconCache from the given scope, each by class with no
 * qualifier, and hands them to the constructor in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class JobServiceFactory extends Lambda implements Function2 {
    public static final JobServiceFactory INSTANCE = new JobServiceFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // If any of the four types has no definition, Koin's get throws before PaywallConfig is
        // constructed.
        return new PaywallConfig((PurchaseScreenConfig) _this.get(JvmClassMappingKt.getKotlinClass(PurchaseScreenConfig.class), null, null), (ActionRunner) _this.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (ClockSource2) _this.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null), (LauncherIconCache) _this.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null));
    }

    public JobServiceFactory() {
        super(2);
    }
}
