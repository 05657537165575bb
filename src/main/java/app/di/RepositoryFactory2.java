package app.di;

public final class RepositoryFactory2 extends LambdaBase implements Function2 {
    public static final RepositoryFactory2 INSTANCE = new RepositoryFactory2();

    public RepositoryFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new ServiceInstance((ClockSource2) scope2.resolve(null, TypeKeys.get(ClockSource2.class), null), (CacheStore4) scope2.resolve(null, TypeKeys.get(CacheStore4.class), null), (HapticSettings) scope2.resolve(null, TypeKeys.get(HapticSettings.class), null));
    }
}
