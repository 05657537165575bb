package app.di;

public final class StoreFactory extends Lambda implements Function2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new StoreAdapter((AnalyticsTracker) $this$single.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null));
    }
}
