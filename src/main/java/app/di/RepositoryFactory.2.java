package app.di;

public final class RepositoryFactory extends LambdaBase implements Function2 {
    public static final RepositoryFactory INSTANCE;
    
    public RepositoryFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new NotificationRepository((NotificationHelper)scope.get(null, TypeTokens.of(NotificationHelper.class), null), (RepositoryStorage)scope.get(null, TypeTokens.of(RepositoryStorage.class), null));
    }
    
    static {
        INSTANCE = new RepositoryFactory();
    }
}
