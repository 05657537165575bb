package app.di;

public final class ScopeResolver extends LambdaBase implements Function0 {
    public final KoinAware owner;

    public ScopeResolver(KoinAware koinAware) {
        super(0);
        this.owner = koinAware;
    }

    /**
     * A scope owner resolves from its own scope and any other owner from the root scope, so scoped
     * definitions are visible only to scope owners.
     */
    @Override
    public final Object resolve() {
        KoinAware koinAware = this.owner;
        // No qualifier and no parameters are passed; only the type picks the definition.
        return (koinAware instanceof KoinScopeOwner ? ((KoinScopeOwner) koinAware).getScope() : koinAware.getKoin().registry.rootScope)
                .get(null, TypeTokens.of(QueueTracker.class), null);
    }
}
