package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost2;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

// Builds a SessionManager from the dependencies held by the scope.
public final class SettingsServicesFactory extends Lambda implements Function2 {
    public static final SettingsServicesFactory INSTANCE
    = new SettingsServicesFactory();

    public SettingsServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new SessionManager((CoroutineScope3) typedScope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null), (SharedPreferences) typedScope.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (DialogRenderer) typedScope.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null), (DialogHost2) typedScope.get(null, Reflection.getOrCreateKotlinClass(DialogHost2.class), null), (AppRegistry) typedScope.get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null), (ActionRunner) typedScope.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null), (UsageAnalyticsController) typedScope.get(null, Reflection.getOrCreateKotlinClass(UsageAnalyticsController.class), null), (EventBus2) typedScope.get(null, Reflection.getOrCreateKotlinClass(EventBus2.class), null), (HapticFeedback) typedScope.get(null, Reflection.getOrCreateKotlinClass(HapticFeedback.class), null), (NotificationController) typedScope.get(null, Reflection.getOrCreateKotlinClass(NotificationController.class), null), (NotificationOnboardingPresenter) typedScope.get(null, Reflection.getOrCreateKotlinClass(NotificationOnboardingPresenter.class), null), (ColorPalette2) typedScope.get(null, Reflection.getOrCreateKotlinClass(ColorPalette2.class), null), (DeviceInfo) typedScope.get(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null), (CalendarRepository) typedScope.get(null, Reflection.getOrCreateKotlinClass(CalendarRepository.class), null), (TimeTextFormatter) typedScope.get(null, Reflection.getOrCreateKotlinClass(TimeTextFormatter.class), null), (ClockSource2) typedScope.get(null, Reflection.getOrCreateKotlinClass(ClockSource2.class), null), (AppLifecycle) typedScope.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null), (WallpaperLoader) typedScope.get(null, Reflection.getOrCreateKotlinClass(WallpaperLoader.class), null), (ClipboardBridge) typedScope.get(null, Reflection.getOrCreateKotlinClass(ClipboardBridge.class), null), (PermissionChecker) typedScope.get(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null));
    }
}
