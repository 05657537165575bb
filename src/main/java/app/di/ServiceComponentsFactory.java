/*
 * Koin definition callback that builds a ServiceComponents from nine scope-held services: a loader
 * holder, the Database, two clock types, a user-handle helper, preferences, activity-info
 * resolution, a coroutine-scope holder and AppRepository2. The container supplies the Scope on
 * each invoke, and every argument comes from it.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.savesystem.Database;

// Builds a ServiceComponents from the dependencies held by the scope.
public final class ServiceComponentsFactory extends Lambda implements Function2 {
    /**
     * Shared singleton. invoke reads no fields, so one instance can serve every call.
     */
    public static final ServiceComponentsFactory INSTANCE
    = new ServiceComponentsFactory();

    public ServiceComponentsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // Types are resolved left to right in constructor order, each through its unqualified
        // default binding. The first type without a definition aborts construction.
        return new ServiceComponents((LoaderHolder) typedScope.get(JvmClassMappingKt.getKotlinClass(LoaderHolder.class), null, null), (Database) typedScope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null), (ClockSource) typedScope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null), (UserHandleHelper) typedScope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null), (PreferenceStore) typedScope.get(JvmClassMappingKt.getKotlinClass(PreferenceStore.class), null, null), (ActivityInfoResolver) typedScope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null), (ClockProvider) typedScope.get(JvmClassMappingKt.getKotlinClass(ClockProvider.class), null, null), (CoroutineScopeHolder) typedScope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null), (AppRepository2) typedScope.get(JvmClassMappingKt.getKotlinClass(AppRepository2.class), null, null));
    }
}
