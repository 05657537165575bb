package app.di;

public final class SyncFactory extends LambdaBase implements Function2 {
    public static final SyncFactory INSTANCE = new SyncFactory();

    public SyncFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new IconShapeProvider((CoroutineScopeHolder) scope2.resolve(null, TypeKeys.get(CoroutineScopeHolder.class), null), (Clock2) scope2.resolve(null, TypeKeys.get(Clock2.class), null), (AnalyticsTracker2) scope2.resolve(null, TypeKeys.get(AnalyticsTracker2.class), null));
    }
}
