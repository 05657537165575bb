package app.di;

// Builds PromoDependencies from the RemoteConfig resolved in the given scope.
public final class WrapperServiceDefinition extends LambdaBase implements Function2 {
    public static final WrapperServiceDefinition INSTANCE = new WrapperServiceDefinition();

    public WrapperServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new PromoDependencies(
                (RemoteConfig) ctx.get(null,
                        TypeTokens.of(RemoteConfig.class), null));
    }
}
