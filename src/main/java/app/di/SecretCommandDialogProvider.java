package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class SecretCommandDialogProvider extends LambdaBase implements Function0 {
    public final KoinAware component;

    public SecretCommandDialogProvider(KoinAware koinAware) {
        super(0);
        this.component = koinAware;
    }

    @Override
    public final Object invoke() {
        return (this.component instanceof BeanDefinitionHolder ? ((BeanDefinitionHolder) this.component).getScope() : this.component.getKoin().scopeRegistry.rootScope).get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null);
    }
}
