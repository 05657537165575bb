package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DeviceStatisticsPublisher;

/**
 * Holds the application's shared objects, so they can be passed around as one object.
 */
public final class AppContainer {

    public final Context context;

    public final DeviceCapabilityProvider config;

    public final SharedPreferences preferences;

    public final AppRepository session;
    public final GridService tracker;
    public final IconPackManager analytics;

    public final JsonLoader network;

    public final DesktopListener billing;
    public final DeviceStatisticsPublisher dialogs;

    public final ChildGridFragment storage;

    public final ActivityLauncher scheduler;

    public final WidgetListenerSet widgetListeners;

    public final StorageVolumeHelper logger;

    public final LocationPermissionHandler store;
    public final DeviceStatsWriter database;

    public final CellRank auth;
    public final LinkBuilder remoteConfig;
    public final LinkConverter ads;

    public final Etc updater;
    public final CpuStatisticsLogger crashReporter;

    public final NotificationExtendFeatureController imageLoader;

    public final AccessibilityNode sync;
    public final UserDeviceManager location;
    public final MobileSignalController notifications;
    public final SettingSecurity appState;

    /**
     * Each argument is stored unchanged. The field names do not follow the parameter types; for
     * example, tracker holds the GridService and auth holds the CellRank.
     */
    public AppContainer(DeviceCapabilityProvider deviceCapabilityProvider, AppRepository appRepository, GridService gridService, IconPackManager iconPackManager, JsonLoader jsonLoader, DesktopListener desktopListener, DeviceStatisticsPublisher deviceStatisticsPublisher, ChildGridFragment childGridFragment, ActivityLauncher activityLauncher, WidgetListenerSet widgetListenerSet, StorageVolumeHelper storageVolumeHelper, SharedPreferences sharedPreferences, LocationPermissionHandler locationPermissionHandler, Context context, DeviceStatsWriter deviceStatsWriter, CellRank cellRank, LinkBuilder linkBuilder, LinkConverter linkConverter, Etc etc, CpuStatisticsLogger cpuStatisticsLogger, NotificationExtendFeatureController notificationExtendFeatureController, AccessibilityNode accessibilityNode, UserDeviceManager userDeviceManager, MobileSignalController mobileSignalController, SettingSecurity settingSecurity) {
        this.config = deviceCapabilityProvider;
        this.session = appRepository;
        this.tracker = gridService;
        this.analytics = iconPackManager;
        this.network = jsonLoader;
        this.billing = desktopListener;
        this.dialogs = deviceStatisticsPublisher;
        this.storage = childGridFragment;
        this.scheduler = activityLauncher;
        this.widgetListeners = widgetListenerSet;
        this.logger = storageVolumeHelper;
        this.preferences = sharedPreferences;
        this.store = locationPermissionHandler;
        this.context = context;
        this.database = deviceStatsWriter;
        this.auth = cellRank;
        this.remoteConfig = linkBuilder;
        this.ads = linkConverter;
        this.updater = etc;
        this.crashReporter = cpuStatisticsLogger;
        this.imageLoader = notificationExtendFeatureController;
        this.sync = accessibilityNode;
        this.location = userDeviceManager;
        this.notifications = mobileSignalController;
        this.appState = settingSecurity;
    }
}
