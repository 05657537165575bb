package app.di;

// Builds a JobSchedulerImpl from the PageLoader resolved in the given scope.
public final class SimpleServiceDefinition extends LambdaBase implements Function2 {
    public static final SimpleServiceDefinition INSTANCE = new SimpleServiceDefinition();

    public SimpleServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new JobSchedulerImpl(
                (PageLoader) ctx.get(null,
                        TypeTokens.of(PageLoader.class), null));
    }
}
