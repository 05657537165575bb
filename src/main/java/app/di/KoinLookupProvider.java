/*
 * Looks up CacheStore4 on each call, from the holder's own scope when it is a ScopeHolder,
 * otherwise from its Koin root scope, with no qualifier or parameters.
 */
package app.di;

public final class KoinLookupProvider extends LambdaBase implements NoArgFunction {
    public final KoinHolder component;

    public KoinLookupProvider(KoinHolder component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder holder = this.component;
        KoinScope scope = holder instanceof ScopeHolder ? ((ScopeHolder) holder).getScope() : holder.getKoin().scopeRegistry.rootScope;
        return scope.get(null, ClassRefs.of(CacheStore4.class), null);
    }
}
