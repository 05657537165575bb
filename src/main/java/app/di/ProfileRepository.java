/*
 * Holds nineteen launcher components as public final fields, each set once by the single
 * constructor from the parameter of the same type, with no logic of its own.
 */
package app.di;

import dralalio.launcher.notification.NotificationController;

/**
 * The launcher components the home presenter works with (HomePresenter keeps it as its context),
 * as LauncherComponentsFactory resolves them.
 */
public final class ProfileRepository {
    /**
     * Every field is public and final, so readers take components straight from the fields and
     * none can be swapped later; a different component needs a new holder.
     */
    public final AppRegistry appRegistry;
    public final ActionCallback actionCallback;
    public final AppLifecycle appLifecycle;
    public final AnalyticsTracker2 analyticsTracker2;
    public final BroadcastRouter broadcastRouter;
    public final ScreenStack storageHandle;
    public final AtAGlanceController atAGlanceController;
    public final TimeTextFormatter timeTextFormatter;
    public final EventBus eventBus;
    public final AppSetup settingsHolder;
    public final ClockTicker clockTicker;
    public final ContextServices contextServices;
    public final LauncherScope launcherScope;
    public final CalendarRepository calendarRepository;
    public final AppModule.Dependencies appModuleDependencies;
    public final NotificationController notificationController;
    public final SettingsScreen settingsScreen;
    public final PreferencesRepository preferencesRepository;
    public final PagerScreen pagerScreen;

    /**
     * The parameters come in the same order as the fields. Each argument is stored as given, with
     * no null check, so a null argument stays null in its field for the holder's whole life.
     * Adding a component takes a field, a parameter and an assignment here.
     */
    public ProfileRepository(AppRegistry appRegistry, ActionCallback actionCallback, AppLifecycle appLifecycle, AnalyticsTracker2 analyticsTracker2, BroadcastRouter broadcastRouter, ScreenStack storageHandle, AtAGlanceController atAGlanceController, TimeTextFormatter timeTextFormatter, EventBus eventBus, AppSetup settingsHolder, ClockTicker clockTicker, ContextServices contextServices, LauncherScope launcherScope, CalendarRepository calendarRepository, AppModule.Dependencies appModuleDependencies, NotificationController notificationController, SettingsScreen settingsScreen, PreferencesRepository preferencesRepository, PagerScreen pagerScreen) {
        this.appRegistry = appRegistry;
        this.actionCallback = actionCallback;
        this.appLifecycle = appLifecycle;
        this.analyticsTracker2 = analyticsTracker2;
        this.broadcastRouter = broadcastRouter;
        this.storageHandle = storageHandle;
        this.atAGlanceController = atAGlanceController;
        this.timeTextFormatter = timeTextFormatter;
        this.eventBus = eventBus;
        this.settingsHolder = settingsHolder;
        this.clockTicker = clockTicker;
        this.contextServices = contextServices;
        this.launcherScope = launcherScope;
        this.calendarRepository = calendarRepository;
        this.appModuleDependencies = appModuleDependencies;
        this.notificationController = notificationController;
        this.settingsScreen = settingsScreen;
        this.preferencesRepository = preferencesRepository;
        this.pagerScreen = pagerScreen;
    }
}
