package app.di;

// Builds a ContextServiceImpl2 from dependencies resolved in the given scope.
public final class FirstServiceDefinition extends LambdaBase implements Function2 {
    public static final FirstServiceDefinition INSTANCE = new FirstServiceDefinition();

    public FirstServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new ContextServiceImpl2(
                (CoroutineScope3) ctx.get(null,
                        TypeTokens.of(CoroutineScope3.class), null),
                (Journal) ctx.get(null,
                        TypeTokens.of(Journal.class), null),
                (DialogRenderer) ctx.get(null,
                        TypeTokens.of(DialogRenderer.class), null),
                (IconCache) ctx.get(null,
                        TypeTokens.of(IconCache.class), null),
                (DialogOptions) ctx.get(null,
                        TypeTokens.of(DialogOptions.class), null));
    }
}
