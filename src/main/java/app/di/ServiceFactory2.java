package app.di;

// Builds a TrialStateHolder from the dependencies held by the scope.
public final class ServiceFactory2 extends Lambda implements Function2 {
    public static final ServiceFactory2 INSTANCE
    = new ServiceFactory2();

    public ServiceFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new TrialStateHolder((BillingRemoteConfig) typedScope.get(null, Reflection.getOrCreateKotlinClass(BillingRemoteConfig.class), null), (AnalyticsTracker2) typedScope.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null), (AppDispatchers) typedScope.get(null, Reflection.getOrCreateKotlinClass(AppDispatchers.class), null));
    }
}
