package app.di;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;

public final class CoreServiceFactory extends LambdaBase implements Function2 {
    public static final CoreServiceFactory INSTANCE = new CoreServiceFactory();
    
    public CoreServiceFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new SyncController(
            (ProfileRepository) scope.get(null, TypeKeys.get(ProfileRepository.class), null),
            (SettingsRepository) scope.get(null, TypeKeys.get(SettingsRepository.class), null),
            (MainScreen) scope.get(null, TypeKeys.get(MainScreen.class), null),
            (PreferenceStore) scope.get(null, TypeKeys.get(PreferenceStore.class), null),
            (ServiceContainer) scope.get(null, TypeKeys.get(ServiceContainer.class), null),
            (DialogRenderer) scope.get(null, TypeKeys.get(DialogRenderer.class), null),
            (AppLifecycle) scope.get(null, TypeKeys.get(AppLifecycle.class), null),
            (ThemeManager) scope.get(null, TypeKeys.get(ThemeManager.class), null),
            (AccessDeniedComponents) scope.get(null, TypeKeys.get(AccessDeniedComponents.class), null),
            (DownloadQueue) scope.get(null, TypeKeys.get(DownloadQueue.class), null),
            (ActionCallback) scope.get(null, TypeKeys.get(ActionCallback.class), null),
            (DialogHost) scope.get(null, TypeKeys.get(DialogHost.class), null),
            (ServiceHolder) scope.get(null, TypeKeys.get(ServiceHolder.class), null),
            (PopupWidgetController) scope.get(null, TypeKeys.get(PopupWidgetController.class), null),
            (HapticSettings) scope.get(null, TypeKeys.get(HapticSettings.class), null),
            (NotificationService) scope.get(null, TypeKeys.get(NotificationService.class), null),
            (NotificationController) scope.get(null, TypeKeys.get(NotificationController.class), null)
        );
    }
}
