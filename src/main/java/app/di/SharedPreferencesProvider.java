package app.di;

import android.content.SharedPreferences;

public final class SharedPreferencesProvider extends LambdaBase implements Function0 {
    public final KoinAware component;

    public SharedPreferencesProvider(KoinAware koinAware) {
        super(0);
        this.component = koinAware;
    }

    @Override
    public final Object invoke() {
        return (this.component instanceof BeanDefinitionHolder ? ((BeanDefinitionHolder) this.component).getScope() : this.component.getKoin().scopeRegistry.rootScope).get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
    }
}
