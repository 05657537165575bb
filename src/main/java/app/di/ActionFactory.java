package app.di;

public final class ActionFactory extends LambdaBase implements Function2 {
    public static final ActionFactory INSTANCE = new ActionFactory();
    
    public ActionFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new LabelSyncListener(
            (ShortcutRepository) scope.get(null, TypeKeys.get(ShortcutRepository.class), null),
            (AnalyticsTracker) scope.get(null, TypeKeys.get(AnalyticsTracker.class), null)
        );
    }
}
