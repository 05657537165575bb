/*
 * Gathers the launcher's services into one holder that is fixed once built: the constructor puts
 * each of its 25 arguments into a final field, and nothing is created, checked or changed later.
 * Callers read a service either from its public field or through a getter that returns the same
 * object under another name. The class does no work of its own, so it imposes no call order, and
 * threading rules belong to the services it holds. Field, getter and parameter names do not match
 * the types, so wire and read members by type.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

import kotlinx.coroutines.CoroutineScope;

public final class AppContainer {

    public final Context context;

    /**
     * Returned by getAppsRepository.
     */
    public final ShortcutStore config;

    public final SharedPreferences preferences;

    /**
     * Returned by getShortcutsRepository.
     */
    public final IconCache session;
    /**
     * Returned by getIconsRepository.
     */
    public final ShortcutPinner tracker;
    public final DialogOptions widgetHost;

    /**
     * Returned by getFeedsRepository.
     */
    public final Storage network;

    /**
     * Returned by getPackagesRepository.
     */
    public final PopupWidgetController billing;
    public final DialogHost dialogs;

    /**
     * Returned by getProManager.
     */
    public final AppRegistry storage;

    /**
     * Returned by getProOffers.
     */
    public final ActionRunner scheduler;

    /**
     * Returned by getThemesRepository.
     */
    public final UserHandleHelper widgetListeners;

    /**
     * Returned by getGesturesRepository.
     */
    public final AnalyticsTracker logger;

    /**
     * The scope passed in from outside, returned by getAppScope; the container never starts or
     * cancels anything in it.
     */
    public final CoroutineScope store;
    /**
     * Returned by getHomeRepository.
     */
    public final Navigator database;

    /**
     * Returned by getNotificationsRepository.
     */
    public final InboxController auth;
    /**
     * Returned by getSearchRepository.
     */
    public final GestureDetectorHolder remoteConfig;
    /**
     * Returned by getSettingsRepository.
     */
    public final SyncSessionTracker ads;

    /**
     * Returned by getContactsRepository.
     */
    public final ClipboardBridge updater;
    /**
     * Returned by getBackupManager.
     */
    public final PageLoader crashReporter;

    /**
     * Returned by getAnalytics.
     */
    public final DialogViewModel imageLoader;

    /**
     * Returned by getPermissions.
     */
    public final HapticFeedback2 sync;
    /**
     * Returned by getPopupsRepository.
     */
    public final ActionCallback location;
    /**
     * Returned by getActionsRepository.
     */
    public final LauncherHandle notifications;
    /**
     * Returned by getOptionItemBuilder.
     */
    public final NotificationFactory appState;

    /**
     * Each argument is stored unchanged. The field names do not follow the parameter types; for
     * example, tracker holds the ShortcutPinner and auth holds the InboxController.
     */
    public AppContainer(ShortcutStore deviceCapabilityProvider, IconCache appRepository, ShortcutPinner gridService, DialogOptions iconPackManager, Storage jsonLoader, PopupWidgetController desktopListener, DialogHost deviceStatisticsPublisher, AppRegistry childGridFragment, ActionRunner activityLauncher, UserHandleHelper widgetListenerSet, AnalyticsTracker storageVolumeHelper, SharedPreferences sharedPreferences, CoroutineScope locationPermissionHandler, Context context, Navigator deviceStatsWriter, InboxController cellRank, GestureDetectorHolder linkBuilder, SyncSessionTracker linkConverter, ClipboardBridge etc, PageLoader cpuStatisticsLogger, DialogViewModel notificationExtendFeatureController, HapticFeedback2 accessibilityNode, ActionCallback userDeviceManager, LauncherHandle mobileSignalController, NotificationFactory settingSecurity) {
        // No argument is checked, so a null is stored as is and its field or getter then yields
        // null.
        this.config = deviceCapabilityProvider;
        this.session = appRepository;
        this.tracker = gridService;
        this.widgetHost = iconPackManager;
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

    // The services under the names their users (ItemOptionsDialog) give them, in the constructor's
    // order; dialogs, preferences, context and widgetHost are the fields themselves.
    public final ShortcutStore getAppsRepository() {
        return config;
    }

    public final IconCache getShortcutsRepository() {
        return session;
    }

    public final ShortcutPinner getIconsRepository() {
        return tracker;
    }

    public final Storage getFeedsRepository() {
        return network;
    }

    public final PopupWidgetController getPackagesRepository() {
        return billing;
    }

    public final AppRegistry getProManager() {
        return storage;
    }

    public final ActionRunner getProOffers() {
        return scheduler;
    }

    public final UserHandleHelper getThemesRepository() {
        return widgetListeners;
    }

    public final AnalyticsTracker getGesturesRepository() {
        return logger;
    }

    public final CoroutineScope getAppScope() {
        return store;
    }

    public final Navigator getHomeRepository() {
        return database;
    }

    public final InboxController getNotificationsRepository() {
        return auth;
    }

    public final GestureDetectorHolder getSearchRepository() {
        return remoteConfig;
    }

    public final SyncSessionTracker getSettingsRepository() {
        return ads;
    }

    public final ClipboardBridge getContactsRepository() {
        return updater;
    }

    public final PageLoader getBackupManager() {
        return crashReporter;
    }

    public final DialogViewModel getAnalytics() {
        return imageLoader;
    }

    public final HapticFeedback2 getPermissions() {
        return sync;
    }

    public final ActionCallback getPopupsRepository() {
        return location;
    }

    public final LauncherHandle getActionsRepository() {
        return notifications;
    }

    public final NotificationFactory getOptionItemBuilder() {
        return appState;
    }
}
