package dralalio.launcher.session;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.di.ActionRunner;
import app.di.AppLifecycle;
import app.di.AppRegistry;
import app.di.CalendarRepository;
import app.di.ClipboardBridge;
import app.di.ClockSource2;
import app.di.ColorPalette2;
import app.di.DeviceInfo;
import app.di.EventBus2;
import app.di.HapticFeedback2;
import app.di.Navigator;
import app.di.PermissionChecker;
import app.di.SessionManager;
import app.di.TimeTextFormatter;
import app.di.UiState;
import app.di.WallpaperLoader;

import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

/**
 * One home screen session's helper, built by {@link SessionManager#createSession}: the session it was
 * made for and the services that the session's sheets and long-press actions use (the at-a-glance
 * sheet reads the preferences and the licence state and opens its sheet through {@link #dialogHost}).
 * app.di's NotificationHelper is another class (the notification service helper); the session's users
 * import this one.
 * The services are the ones the manager holds, shared by every helper it builds.
 */
public final class NotificationHelper {
   public final app.HomePresenter session;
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
   /** The Sesame integration (the settings' integrations sheet shows and switches it). */
   public final DeviceInfo sesameIntegration;
   /** Asks the Sesame integration to turn on or off (true when it already is as asked). */
   public final Function1<Boolean, Boolean> refresher;
   /** The state of the sheet the session shows (its settings button closes it). */
   public final UiState.Holder uiState;
   public final CalendarRepository calendarRepository;
   public final TimeTextFormatter timeTextFormatter;
   public final ClockSource2 clockSource;
   public final AppLifecycle appLifecycle;
   public final WallpaperLoader wallpaperLoader;
   public final ClipboardBridge clipboardBridge;
   public final PermissionChecker permissionChecker;
   /** The session's scope, as the notification sheet's batching switch launches its permission request on it. */
   public final CoroutineScope context;
   /** The notification summary (the running listener's batcher), which the batching switch makes collect. */
   public final app.di.NotificationSummaryProvider summaryProvider = new app.di.NotificationSummaryProvider();

   public NotificationHelper(app.HomePresenter session, CoroutineScope scope, SharedPreferences preferences, Navigator dialogRenderer, DialogHost dialogHost, AppRegistry appState, ActionRunner actionRunner, EventBus2 eventBus, HapticFeedback2 hapticFeedback, NotificationController notificationController, NotificationOnboardingPresenter notificationOnboardingPresenter, ColorPalette2 colorPalette, DeviceInfo deviceInfo, CalendarRepository calendarRepository, TimeTextFormatter timeTextFormatter, ClockSource2 clockSource, AppLifecycle appLifecycle, WallpaperLoader wallpaperLoader, ClipboardBridge clipboardBridge, PermissionChecker permissionChecker) {
      this.session = session;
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
      this.sesameIntegration = deviceInfo;
      this.refresher = enable -> deviceInfo.requestIntegration(enable);
      this.uiState = new UiState.Holder(dialogHost);
      this.calendarRepository = calendarRepository;
      this.timeTextFormatter = timeTextFormatter;
      this.clockSource = clockSource;
      this.appLifecycle = appLifecycle;
      this.wallpaperLoader = wallpaperLoader;
      this.clipboardBridge = clipboardBridge;
      this.permissionChecker = permissionChecker;
      this.context = scope;
   }
}
