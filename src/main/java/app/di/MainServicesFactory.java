package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class MainServicesFactory extends Lambda implements Function2 {
    public static final MainServicesFactory INSTANCE;

    public MainServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new CalendarRepository((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (CoroutineScope) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null), (SharedPreferences) scope.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (AppRegistry) scope.get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null), (ActionRunner) scope.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null), (PermissionChecker) scope.get(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null), (UserHandleHelper) scope.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null), (OnboardingManager) scope.get(null, Reflection.getOrCreateKotlinClass(OnboardingManager.class), null), (TimeTextFormatter) scope.get(null, Reflection.getOrCreateKotlinClass(TimeTextFormatter.class), null), (DialogHost) scope.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null), (AppListProvider) scope.get(null, Reflection.getOrCreateKotlinClass(AppListProvider.class), null), (EventBus) scope.get(null, Reflection.getOrCreateKotlinClass(EventBus.class), null), (ClockSource) scope.get(null, Reflection.getOrCreateKotlinClass(ClockSource.class), null), (CacheStore) scope.get(null, Reflection.getOrCreateKotlinClass(CacheStore.class), null));
    }

    static {
        MainServicesFactory instance = new MainServicesFactory();
        INSTANCE = instance;
    }
}
