package app.di;

/**
 * Definicja DI — tworzy PagerScreen.
 * Potrzebuje:
 *  - SubscriptionConfig
 *  - ApiClient2
 */
public final class PagerDefinition extends ArityLambda implements Function2 {

    public PagerDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope2 $this$single = (Scope2) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new PagerScreen(
            (SubscriptionConfig) $this$single.get(null, TypeTokens.keyOf(SubscriptionConfig.class), null),
            (ApiClient2) $this$single.get(null, TypeTokens.keyOf(ApiClient2.class), null)
        );
    }
    
    public static final PagerDefinition instance = new PagerDefinition();
    
}
