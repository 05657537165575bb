package app.di;

import dralalio.launcher.savesystem.Database;

// Builds a ServiceComponents from the dependencies held by the scope.
public final class ServiceComponentsFactory extends Lambda implements Function2 {
    public static final ServiceComponentsFactory INSTANCE
    = new ServiceComponentsFactory();

    public ServiceComponentsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new ServiceComponents((ApiClient3) typedScope.get(null, Reflection.getOrCreateKotlinClass(ApiClient3.class), null), (Database) typedScope.get(null, Reflection.getOrCreateKotlinClass(Database.class), null), (AppConfig) typedScope.get(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null), (UserHandleHelper) typedScope.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null), (UserPrefs) typedScope.get(null, Reflection.getOrCreateKotlinClass(UserPrefs.class), null), (ActivityInfoResolver) typedScope.get(null, Reflection.getOrCreateKotlinClass(ActivityInfoResolver.class), null), (ClockProvider) typedScope.get(null, Reflection.getOrCreateKotlinClass(ClockProvider.class), null), (CoroutineScopeHolder) typedScope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), null), (AssistantIconController) typedScope.get(null, Reflection.getOrCreateKotlinClass(AssistantIconController.class), null));
    }
}
