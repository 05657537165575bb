package app.di;

public final class ManagerFactory extends LambdaBase implements Function2 {
    public static final ManagerFactory INSTANCE;
    
    public ManagerFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new PurchaseSheet.Payload((Clock3)scope.get(null, TypeTokens.of(Clock3.class), null), (PurchaseSheetStore)scope.get(null, TypeTokens.of(PurchaseSheetStore.class), null), (ActionRunner)scope.get(null, TypeTokens.of(ActionRunner.class), null), (PurchaseSheetLogger)scope.get(null, TypeTokens.of(PurchaseSheetLogger.class), null));
    }
    
    static {
        INSTANCE = new ManagerFactory();
    }
}
