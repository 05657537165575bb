/*
 * Factory that produces a ServiceBundle from the scope. Each dependency is fetched with scope.get
 * using a TypeTokens key for its class, with null first and last arguments. The result is
 * assembled from the backupScope holder, the cache store and the app lifecycle, and the parameters
 * argument is never consulted.
 */
package app.di;

public final class ServiceBundleFactory extends LambdaBase
        implements Function2<Scope2, ParametersHolder, ServiceBundle> {
    public static final ServiceBundleFactory INSTANCE = new ServiceBundleFactory();

    public ServiceBundleFactory() {
        super(2);
    }

    @Override
    public final ServiceBundle invoke(Scope2 scope, ParametersHolder params) {
        // All six are resolved from the scope, but only three are handed to the bundle.
        VisibilityState.AppModuleComponent deps = (VisibilityState.AppModuleComponent) scope.get(null, TypeTokens.get(VisibilityState.AppModuleComponent.class), null);
        CoroutineScopeHolder backupScope = (CoroutineScopeHolder) scope.get(null, TypeTokens.get(CoroutineScopeHolder.class), null);
        CacheStore4 cacheScope = (CacheStore4) scope.get(null, TypeTokens.get(CacheStore4.class), null);
        AppLifecycle appLifecycle = (AppLifecycle) scope.get(null, TypeTokens.get(AppLifecycle.class), null);
        ResourceResolver resourceResolver = (ResourceResolver) scope.get(null, TypeTokens.get(ResourceResolver.class), null);
        IconAssistantController iconAssistantController = (IconAssistantController) scope.get(null, TypeTokens.get(IconAssistantController.class), null);
        // Constructor arguments are positional: backupScope, then cacheScope, then appLifecycle.
        return new ServiceBundle(backupScope, cacheScope, appLifecycle);
    }
}
