package app.di;

import android.content.SharedPreferences;

public final class SettingsStoreFactory2 extends LambdaBase implements Function2 {
    public static final SettingsStoreFactory2 INSTANCE = new SettingsStoreFactory2();

    public SettingsStoreFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object preferences = scope.get(null, Reflection.typeOf(SharedPreferences.class), null);
        Object lifecycle = scope.get(null, Reflection.typeOf(AppLifecycle.class), null);
        Object itemsObserver = scope.get(null, Reflection.typeOf(ItemsObserver.class), null);
        Object tintBinder = scope.get(null, Reflection.typeOf(FabTintBinder.class), null);
        return new OnboardingState((SharedPreferences) preferences, (AppLifecycle) lifecycle, (ItemsObserver) itemsObserver, (FabTintBinder) tintBinder);
    }
}
