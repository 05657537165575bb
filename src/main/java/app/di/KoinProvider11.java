package app.di;

public final class KoinProvider11 extends LambdaBase implements Function0 {
    public final KoinAware component;

    public KoinProvider11(KoinAware koinAware) {
        super(0);
        this.component = koinAware;
    }

    @Override
    public final Object invoke() {
        return (this.component instanceof BeanDefinitionHolder ? ((BeanDefinitionHolder) this.component).getScope() : this.component.getKoin().scopeRegistry.rootScope).get(null, Reflection.getOrCreateKotlinClass(ItemsProvider.class), null);
    }
}
