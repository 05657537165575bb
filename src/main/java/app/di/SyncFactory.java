/*
 * Koin factory lambda that builds an IconShapeProvider from a CoroutineScopeHolder, an
 * IconShapeManager and an AnalyticsTracker2 resolved from the calling scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SyncFactory extends Lambda implements Function2 {
    public static final SyncFactory INSTANCE = new SyncFactory();

    public SyncFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Dependencies are fetched in constructor order; a missing binding makes get throw, so all
        // three types must be declared in a loaded module.
        return new IconShapeProvider((CoroutineScopeHolder) scope2.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (IconShapeManager) scope2.get(JvmClassMappingKt.getKotlinClass(IconShapeManager.class), null, null), (AnalyticsTracker2) scope2.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null));
    }
}
