package app.di;

public final class PairRepositoryFactory extends LambdaBase implements Function2 {
    public static final PairRepositoryFactory INSTANCE = new
            PairRepositoryFactory();

    public PairRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new PairRepository((ApiClient2) scope.get
                (null, TypeTokens.get(ApiClient2.class), null),
                (CoroutineScope3) scope.get(null, TypeTokens.get(CoroutineScope3.class), null));
    }
}
