package app.di;

// Builds a CacheServiceImpl from dependencies resolved in the given scope.
public final class RootServiceDefinition extends LambdaBase implements Function2 {
    public static final RootServiceDefinition INSTANCE = new RootServiceDefinition();

    public RootServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new CacheServiceImpl(
                (PageLoader) ctx.get(null,
                        TypeTokens.of(PageLoader.class), null),
                (ApiClient3) ctx.get(null,
                        TypeTokens.of(ApiClient3.class), null),
                (AssistantIconController) ctx.get(null,
                        TypeTokens.of(AssistantIconController.class), null),
                (CacheStore4) ctx.get(null,
                        TypeTokens.of(CacheStore4.class), null),
                (CoroutineScopeHolder) ctx.get(null,
                        TypeTokens.of(CoroutineScopeHolder.class), null),
                (HapticFeedback2) ctx.get(null,
                        TypeTokens.of(HapticFeedback2.class), null),
                (NavigationProvider) ctx.get(null,
                        TypeTokens.of(NavigationProvider.class), null));
    }
}
