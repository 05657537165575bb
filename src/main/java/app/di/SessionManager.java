package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import kotlinx.coroutines.CoroutineScope;

/**
 * The session manager's dependencies, as SettingsServicesFactory resolves them.
 */
public final class SessionManager {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final DialogRenderer dialogRenderer;
    public final DialogHost dialogHost;
    public final AppRegistry appRegistry;
    public final ActionRunner actionRunner;
    public final UsageAnalyticsController usageAnalyticsController;
    public final EventBus2 eventBus2;
    public final HapticFeedback2 hapticFeedback2;
    public final NotificationController notificationController;
    public final NotificationOnboardingPresenter notificationOnboardingPresenter;
    public final ColorPalette2 colorPalette2;
    public final DeviceInfo deviceInfo;
    public final CalendarRepository calendarRepository;
    public final TimeTextFormatter timeTextFormatter;
    public final ClockSource2 clockSource2;
    public final AppLifecycle appLifecycle;
    public final WallpaperLoader wallpaperLoader;
    public final ClipboardBridge clipboardBridge;
    public final PermissionChecker permissionChecker;

    public SessionManager(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, DialogRenderer dialogRenderer, DialogHost dialogHost, AppRegistry appRegistry, ActionRunner actionRunner, UsageAnalyticsController usageAnalyticsController, EventBus2 eventBus2, HapticFeedback2 hapticFeedback2, NotificationController notificationController, NotificationOnboardingPresenter notificationOnboardingPresenter, ColorPalette2 colorPalette2, DeviceInfo deviceInfo, CalendarRepository calendarRepository, TimeTextFormatter timeTextFormatter, ClockSource2 clockSource2, AppLifecycle appLifecycle, WallpaperLoader wallpaperLoader, ClipboardBridge clipboardBridge, PermissionChecker permissionChecker) {
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.dialogRenderer = dialogRenderer;
        this.dialogHost = dialogHost;
        this.appRegistry = appRegistry;
        this.actionRunner = actionRunner;
        this.usageAnalyticsController = usageAnalyticsController;
        this.eventBus2 = eventBus2;
        this.hapticFeedback2 = hapticFeedback2;
        this.notificationController = notificationController;
        this.notificationOnboardingPresenter = notificationOnboardingPresenter;
        this.colorPalette2 = colorPalette2;
        this.deviceInfo = deviceInfo;
        this.calendarRepository = calendarRepository;
        this.timeTextFormatter = timeTextFormatter;
        this.clockSource2 = clockSource2;
        this.appLifecycle = appLifecycle;
        this.wallpaperLoader = wallpaperLoader;
        this.clipboardBridge = clipboardBridge;
        this.permissionChecker = permissionChecker;
    }
}
