/*
 * Builds a PurchaseSheet.Payload from four services resolved out of the Koin scope: Clock3,
 * RemoteConfig, ActionRunner and AccountManager.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ManagerFactory extends Lambda implements Function2 {
    public static final ManagerFactory INSTANCE;
    
    public ManagerFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        // The four lookups run in constructor-argument order, each unqualified and without
        // parameters. The second invoke argument plays no part.
        return new PurchaseSheet.Payload((Clock3)scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null), (RemoteConfig)scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null), (ActionRunner)scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (AccountManager)scope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null));
    }
    
    static {
        INSTANCE = new ManagerFactory();
    }
}
