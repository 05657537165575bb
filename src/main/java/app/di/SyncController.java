package app.di;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;

/**
 * The sync controller's dependencies (b/AppModule's LauncherOverlay binding), as CoreServiceFactory
 * resolves them.
 */
public final class SyncController {
    public final ProfileRepository profileRepository;
    public final SettingsRepository settingsRepository;
    public final MainScreen mainScreen;
    public final PreferenceStore preferenceStore;
    public final ServiceContainer serviceContainer;
    public final DialogRenderer dialogRenderer;
    public final AppLifecycle appLifecycle;
    public final ThemeManager themeManager;
    public final AccessDeniedComponents accessDeniedComponents;
    public final DownloadQueue downloadQueue;
    public final ActionCallback actionCallback;
    public final DialogHost dialogHost;
    public final ServiceHolder serviceHolder;
    public final PopupWidgetController popupWidgetController;
    public final HapticSettings hapticSettings;
    public final NotificationService notificationService;
    public final NotificationController notificationController;

    public SyncController(ProfileRepository profileRepository, SettingsRepository settingsRepository, MainScreen mainScreen, PreferenceStore preferenceStore, ServiceContainer serviceContainer, DialogRenderer dialogRenderer, AppLifecycle appLifecycle, ThemeManager themeManager, AccessDeniedComponents accessDeniedComponents, DownloadQueue downloadQueue, ActionCallback actionCallback, DialogHost dialogHost, ServiceHolder serviceHolder, PopupWidgetController popupWidgetController, HapticSettings hapticSettings, NotificationService notificationService, NotificationController notificationController) {
        this.profileRepository = profileRepository;
        this.settingsRepository = settingsRepository;
        this.mainScreen = mainScreen;
        this.preferenceStore = preferenceStore;
        this.serviceContainer = serviceContainer;
        this.dialogRenderer = dialogRenderer;
        this.appLifecycle = appLifecycle;
        this.themeManager = themeManager;
        this.accessDeniedComponents = accessDeniedComponents;
        this.downloadQueue = downloadQueue;
        this.actionCallback = actionCallback;
        this.dialogHost = dialogHost;
        this.serviceHolder = serviceHolder;
        this.popupWidgetController = popupWidgetController;
        this.hapticSettings = hapticSettings;
        this.notificationService = notificationService;
        this.notificationController = notificationController;
    }
}
