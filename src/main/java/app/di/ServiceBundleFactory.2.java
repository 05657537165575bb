package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;

public final class ServiceBundleFactory extends LambdaBase implements Function2 {
    public static final ServiceBundleFactory INSTANCE = new ServiceBundleFactory();

    public ServiceBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object context = scope.get(null, Reflection.typeOf(Context.class), null);
        Object preferences = scope.get(null, Reflection.typeOf(SharedPreferences.class), null);
        Object settingsStore = scope.get(null, Reflection.typeOf(SettingsStore.class), null);
        Object permissionChecker = scope.get(null, Reflection.typeOf(PermissionChecker.class), null);
        Object apiClient = scope.get(null, Reflection.typeOf(ApiClient2.class), null);
        Object registry = scope.get(null, Reflection.typeOf(AppRegistry.class), null);
        Object actionRunner = scope.get(null, Reflection.typeOf(ActionRunner.class), null);
        Object dialogRenderer = scope.get(null, Reflection.typeOf(DialogRenderer.class), null);
        Object tracker = scope.get(null, Reflection.typeOf(AnalyticsTracker2.class), null);
        Object lifecycle = scope.get(null, Reflection.typeOf(AppLifecycle.class), null);
        Object serviceHolder = scope.get(null, Reflection.typeOf(ServiceHolder.class), null);
        Object dialogHost = scope.get(null, Reflection.typeOf(DialogHost.class), null);
        Object haptics = scope.get(null, Reflection.typeOf(HapticFeedback2.class), null);
        return new UsageAnalyticsController((Context) context, (SharedPreferences) preferences, (SettingsStore) settingsStore, (PermissionChecker) permissionChecker, (ApiClient2) apiClient, (AppRegistry) registry, (ActionRunner) actionRunner, (DialogRenderer) dialogRenderer, (AnalyticsTracker2) tracker, (AppLifecycle) lifecycle, (ServiceHolder) serviceHolder, (DialogHost) dialogHost, (HapticFeedback2) haptics);
    }
}
