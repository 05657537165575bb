package app.di;

public final class ServiceFactory extends LambdaBase implements Function2 {
    public static final ServiceFactory INSTANCE;
    
    public ServiceFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new PurchaseVerifier((CoroutineScope3)scope.get(null, TypeTokens.of(CoroutineScope3.class), null), (ApiClient2)scope.get(null, TypeTokens.of(ApiClient2.class), null), (ProductRepository)scope.get(null, TypeTokens.of(ProductRepository.class), null), (Clock3)scope.get(null, TypeTokens.of(Clock3.class), null), (AppDispatchers)scope.get(null, TypeTokens.of(AppDispatchers.class), null));
    }
    
    static {
        INSTANCE = new ServiceFactory();
    }
}
