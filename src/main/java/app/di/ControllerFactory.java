package app.di;

// Builds a SettingsDependencies from the dependencies held by the scope.
public final class ControllerFactory extends Lambda implements Function2 {
    public static final ControllerFactory INSTANCE
    = new ControllerFactory();

    public ControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new SettingsDependencies((BillingRemoteConfig) typedScope.get(null, Reflection.getOrCreateKotlinClass(BillingRemoteConfig.class), null));
    }
}
