package app.di;

// Builds a TypedPair from the dependencies held by the scope.
public final class PresenterFactory extends Lambda implements Function2 {
    public static final PresenterFactory INSTANCE
    = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new TypedPair((BillingRemoteConfig) typedScope.get(null, Reflection.getOrCreateKotlinClass(BillingRemoteConfig.class), null), (EmailVerifier) typedScope.get(null, Reflection.getOrCreateKotlinClass(EmailVerifier.class), null));
    }
}
