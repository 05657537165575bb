package app.di;

public final class ProviderFactory2 extends LambdaBase implements Function2 {
    public static final ProviderFactory2 INSTANCE;
    
    public ProviderFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new DispatcherProvider((AppDispatchers)scope.get(null, TypeTokens.of(AppDispatchers.class), null));
    }
    
    static {
        INSTANCE = new ProviderFactory2();
    }
}
