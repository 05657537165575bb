package app.di;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ProfileRepository.
public final class LauncherComponentsFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final LauncherComponentsFactory INSTANCE = new LauncherComponentsFactory();

    public LauncherComponentsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new ProfileRepository((AppRegistry) scope.get(null, TypeRefs.forClass(AppRegistry.class), null), (ActionCallback) scope.get(null, TypeRefs.forClass(ActionCallback.class), null), (AppLifecycle) scope.get(null, TypeRefs.forClass(AppLifecycle.class), null), (AnalyticsTracker2) scope.get(null, TypeRefs.forClass(AnalyticsTracker2.class), null), (BroadcastRouter) scope.get(null, TypeRefs.forClass(BroadcastRouter.class), null), (StorageHandle) scope.get(null, TypeRefs.forClass(StorageHandle.class), null), (AtAGlanceController) scope.get(null, TypeRefs.forClass(AtAGlanceController.class), null), (TimeTextFormatter) scope.get(null, TypeRefs.forClass(TimeTextFormatter.class), null), (EventBus) scope.get(null, TypeRefs.forClass(EventBus.class), null), (SettingsHolder) scope.get(null, TypeRefs.forClass(SettingsHolder.class), null), (ClockTicker) scope.get(null, TypeRefs.forClass(ClockTicker.class), null), (ContextServices) scope.get(null, TypeRefs.forClass(ContextServices.class), null), (LauncherScope) scope.get(null, TypeRefs.forClass(LauncherScope.class), null), (CalendarRepository) scope.get(null, TypeRefs.forClass(CalendarRepository.class), null), (AppModule.AppModuleComponent) scope.get(null, TypeRefs.forClass(AppModule.AppModuleComponent.class), null), (NotificationController) scope.get(null, TypeRefs.forClass(NotificationController.class), null), (SettingsScreen) scope.get(null, TypeRefs.forClass(SettingsScreen.class), null), (PreferencesRepository) scope.get(null, TypeRefs.forClass(PreferencesRepository.class), null), (PagerScreen) scope.get(null, TypeRefs.forClass(PagerScreen.class), null));
    }
}
