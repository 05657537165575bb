/*
 * Builds one NotificationHelper per HomePresenter from dependencies captured when the manager is
 * constructed. The constructor stores each dependency in a final field. createSession then passes
 * the presenter first and those fields after it, in the order NotificationHelper's constructor
 * takes them. Because the fields are final and assigned only once, every helper made by one
 * manager shares exactly the same instances, and the manager keeps no reference to the helpers it
 * creates.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

/**
 * Holds the shared dependencies once, so that each session only has to supply its Session to get a
 * NotificationHelper.
 */
public final class SessionManager {
   /**
    * These fields are set only in the constructor, so adding a dependency means changing three
    * places in step: a field here, a constructor parameter, and the matching argument in
    * createSession.
    */
   public final CoroutineScope scope;
   public final SharedPreferences preferences;
   public final Navigator dialogRenderer;
   public final DialogHost dialogHost;
   public final AppRegistry appState;
   public final ActionRunner actionRunner;
   public final EventBus2 eventBus;
   public final HapticFeedback2 hapticFeedback;
   public final NotificationController notificationController;
   public final NotificationOnboardingPresenter notificationOnboardingPresenter;
   public final ColorPalette2 colorPalette;
   public final DeviceInfo deviceInfo;
   public final CalendarRepository calendarRepository;
   public final TimeTextFormatter timeTextFormatter;
   public final ClockSource2 clockSource;
   public final AppLifecycle appLifecycle;
   public final WallpaperLoader wallpaperLoader;
   public final ClipboardBridge clipboardBridge;
   public final PermissionChecker permissionChecker;

   /**
    * Arguments are stored as given, with no null checks, so a null passed here reaches every
    * helper built later.
    */
   public SessionManager(CoroutineScope scope, SharedPreferences preferences, Navigator dialogRenderer, DialogHost dialogHost, AppRegistry appState, ActionRunner actionRunner, UsageAnalyticsController usageAnalyticsController, EventBus2 eventBus, HapticFeedback2 hapticFeedback, NotificationController notificationController, NotificationOnboardingPresenter notificationOnboardingPresenter, ColorPalette2 colorPalette, DeviceInfo deviceInfo, CalendarRepository calendarRepository, TimeTextFormatter timeTextFormatter, ClockSource2 clockSource, AppLifecycle appLifecycle, WallpaperLoader wallpaperLoader, ClipboardBridge clipboardBridge, PermissionChecker permissionChecker) {
      this.scope = scope;
      this.preferences = preferences;
      this.dialogRenderer = dialogRenderer;
      this.dialogHost = dialogHost;
      this.appState = appState;
      this.actionRunner = actionRunner;
      this.eventBus = eventBus;
      this.hapticFeedback = hapticFeedback;
      this.notificationController = notificationController;
      this.notificationOnboardingPresenter = notificationOnboardingPresenter;
      this.colorPalette = colorPalette;
      this.deviceInfo = deviceInfo;
      this.calendarRepository = calendarRepository;
      this.timeTextFormatter = timeTextFormatter;
      this.clockSource = clockSource;
      this.appLifecycle = appLifecycle;
      this.wallpaperLoader = wallpaperLoader;
      this.clipboardBridge = clipboardBridge;
      this.permissionChecker = permissionChecker;
   }

   /**
    * Every call builds a new NotificationHelper for the given session, but all helpers share the
    * same dependency instances held by this factory.
    */
   public final NotificationHelper createSession(app.HomePresenter session) {
      // The arguments are positional: the session comes first, then the fields in
      // NotificationHelper's parameter order. Reordering either side changes which dependency each
      // parameter receives, or stops the code compiling.
      return new NotificationHelper(session, this.scope, this.preferences, this.dialogRenderer, this.dialogHost, this.appState, this.actionRunner, this.eventBus, this.hapticFeedback, this.notificationController, this.notificationOnboardingPresenter, this.colorPalette, this.deviceInfo, this.calendarRepository, this.timeTextFormatter, this.clockSource, this.appLifecycle, this.wallpaperLoader, this.clipboardBridge, this.permissionChecker);
   }
}
