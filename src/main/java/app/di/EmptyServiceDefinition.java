package app.di;

// Builds an EmptyRepository; the dependency is resolved from the scope first but not used.
public final class EmptyServiceDefinition extends LambdaBase implements Function2 {
    public static final EmptyServiceDefinition INSTANCE = new EmptyServiceDefinition();

    public EmptyServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        StartupDependency.Entry dependency = (StartupDependency.Entry) ctx.get(null,
                TypeTokens.of(StartupDependency.Entry.class), null);
        return new EmptyRepository();
    }
}
