package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class PreferencesServicesFactory extends Lambda implements Function2 {
    public static final PreferencesServicesFactory INSTANCE;

    public PreferencesServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new WidgetStackManager((DialogRenderer) scope.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null), (SharedPreferences) scope.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (AppRegistry) scope.get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null), (ProBenefitPresenter) scope.get(null, Reflection.getOrCreateKotlinClass(ProBenefitPresenter.class), null), (DialogOptions) scope.get(null, Reflection.getOrCreateKotlinClass(DialogOptions.class), null), (DialogHost) scope.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null), (ActionRunner) scope.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null));
    }

    static {
        PreferencesServicesFactory instance = new PreferencesServicesFactory();
        INSTANCE = instance;
    }
}
