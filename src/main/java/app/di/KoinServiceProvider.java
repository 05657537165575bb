/*
 * Looks up the ActivityInfoResolver on each call, using the holder's own scope when it is a
 * ScopeHolder and otherwise the root scope of its Koin. It passes no qualifier and no parameters.
 */
package app.di;

public final class KoinServiceProvider extends LambdaBase implements NoArgFunction {
    public final KoinHolder component;

    public KoinServiceProvider(KoinHolder component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder holder = this.component;
        KoinScope scope = holder instanceof ScopeHolder ? ((ScopeHolder) holder).getScope() : holder.getKoin().scopeRegistry.rootScope;
        return scope.get(null, ClassRefs.of(ActivityInfoResolver.class), null);
    }
}
