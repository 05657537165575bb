package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.DataRepository;

public final class ServiceBundleFactory extends Lambda<ServiceBundle>
        implements Function2<Scope, ParametersHolder, ServiceBundle> {
    public static final ServiceBundleFactory INSTANCE = new ServiceBundleFactory();

    public ServiceBundleFactory() {
        super(2);
    }

    @Override
    public final ServiceBundle invoke(Scope scope, ParametersHolder params) {
        // All six are resolved from the scope, but only three are handed to the bundle.
        AppModule.Dependencies deps = (AppModule.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null);
        CoroutineScopeHolder backupScope = (CoroutineScopeHolder) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScopeHolder.class), null, null);
        CacheStore4 cacheScope = (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
        AppLifecycle appLifecycle = (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        ResourceResolver resourceResolver = (ResourceResolver) scope.get(JvmClassMappingKt.getKotlinClass(ResourceResolver.class), null, null);
        DataRepository iconAssistantController = (DataRepository) scope.get(JvmClassMappingKt.getKotlinClass(DataRepository.class), null, null);
        return new ServiceBundle(backupScope, cacheScope, appLifecycle);
    }
}
