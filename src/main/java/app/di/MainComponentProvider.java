package app.di;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class MainComponentProvider extends LambdaBase implements Function2<Scope2, ParametersHolder, NotificationHelper> {
    public static final MainComponentProvider INSTANCE = new MainComponentProvider();

    public MainComponentProvider() {
        super(2);
    }

    @Override
    public NotificationHelper invoke(Scope2 single, ParametersHolder parameters) {
        SettingsStore settingsStore = (SettingsStore) single.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null);
        CoroutineScope3 coroutineScope = (CoroutineScope3) single.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null);
        SharedPreferences preferences = (SharedPreferences) single.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null);
        DialogRenderer dialogRenderer = (DialogRenderer) single.get(null, Reflection.getOrCreateKotlinClass(DialogRenderer.class), null);
        DialogHost dialogHost = (DialogHost) single.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null);
        AppRegistry appRegistry = (AppRegistry) single.get(null, Reflection.getOrCreateKotlinClass(AppRegistry.class), null);
        ActionRunner actionRunner = (ActionRunner) single.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null);
        // Resolved here but not passed on to the helper.
        UsageAnalyticsController usageAnalyticsController = (UsageAnalyticsController) single.get(null, Reflection.getOrCreateKotlinClass(UsageAnalyticsController.class), null);
        EventBus2 eventBus = (EventBus2) single.get(null, Reflection.getOrCreateKotlinClass(EventBus2.class), null);
        HapticFeedback hapticFeedback = (HapticFeedback) single.get(null, Reflection.getOrCreateKotlinClass(HapticFeedback.class), null);
        NotificationController notificationController = (NotificationController) single.get(null, Reflection.getOrCreateKotlinClass(NotificationController.class), null);
        NotificationOnboardingPresenter onboardingPresenter = (NotificationOnboardingPresenter) single.get(null, Reflection.getOrCreateKotlinClass(NotificationOnboardingPresenter.class), null);
        ColorPalette2 colorPalette = (ColorPalette2) single.get(null, Reflection.getOrCreateKotlinClass(ColorPalette2.class), null);
        DeviceInfo deviceInfo = (DeviceInfo) single.get(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null);
        CalendarRepository calendarRepository = (CalendarRepository) single.get(null, Reflection.getOrCreateKotlinClass(CalendarRepository.class), null);
        TimeTextFormatter timeTextFormatter = (TimeTextFormatter) single.get(null, Reflection.getOrCreateKotlinClass(TimeTextFormatter.class), null);
        ClockSource2 clockSource = (ClockSource2) single.get(null, Reflection.getOrCreateKotlinClass(ClockSource2.class), null);
        AppLifecycle appLifecycle = (AppLifecycle) single.get(null, Reflection.getOrCreateKotlinClass(AppLifecycle.class), null);
        WallpaperLoader wallpaperLoader = (WallpaperLoader) single.get(null, Reflection.getOrCreateKotlinClass(WallpaperLoader.class), null);
        ClipboardBridge clipboardBridge = (ClipboardBridge) single.get(null, Reflection.getOrCreateKotlinClass(ClipboardBridge.class), null);
        PermissionChecker permissionChecker = (PermissionChecker) single.get(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null);
        return new NotificationHelper(
                settingsStore,
                coroutineScope,
                preferences,
                dialogRenderer,
                dialogHost,
                appRegistry,
                actionRunner,
                eventBus,
                hapticFeedback,
                notificationController,
                onboardingPresenter,
                colorPalette,
                deviceInfo,
                calendarRepository,
                timeTextFormatter,
                clockSource,
                appLifecycle,
                wallpaperLoader,
                clipboardBridge,
                permissionChecker
        );
    }
}
