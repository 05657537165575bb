/*
 * Constructs a WorkspaceController for the Koin container from the AppModule.Dependencies,
 * SettingsStore and ServiceInstance bound in the Scope passed to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WorkspaceControllerFactory extends Lambda implements Function2 {
    public static final WorkspaceControllerFactory INSTANCE = new WorkspaceControllerFactory();

    public WorkspaceControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        // The three lookups run in constructor-argument order, and each returns whatever instance
        // the scope's definition for that exact class provides, whether shared or freshly created.
        return new WorkspaceController((AppModule.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null), (SettingsStore) scope.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null), (ServiceInstance) scope.get(JvmClassMappingKt.getKotlinClass(ServiceInstance.class), null, null));
    }
}
