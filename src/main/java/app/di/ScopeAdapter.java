/*
 * No-argument provider that resolves the AppsViewModel service from the captured scope each time
 * it is invoked.
 */
package app.di;

public final class ScopeAdapter extends LambdaBase implements Function0 {

    public final Scope2 scope;

    public ScopeAdapter(Scope2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        ServiceKey key = TypeTokens.get(AppsViewModel.class);
        return scope.resolve(null, key, null);
    }
}
