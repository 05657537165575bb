/*
 * Has the shape of a Koin definition. It gathers nineteen dependencies from the scope, each by its
 * Kotlin class with no qualifier or parameters, and passes them straight to a new
 * ProfileRepository. No value is derived or reordered, and every argument comes from exactly one
 * lookup.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ProfileRepository.
public final class LauncherComponentsFactory
        extends Lambda
        implements Function2 {
    public static final LauncherComponentsFactory INSTANCE = new LauncherComponentsFactory();

    public LauncherComponentsFactory() {
        // Arity two, so invoke can be called with the scope and the parameters holder.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // Arguments are evaluated left to right, so the lookups happen in constructor order, from
        // AppRegistry first to PagerScreen last. Each resolved object is bound by its position,
        // not its name, so adding, removing or moving a constructor parameter means editing this
        // call to match. If any one definition is missing or has another type, the whole call
        // throws and no ProfileRepository is made.
        return new ProfileRepository((AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (ActionCallback) scope.get(JvmClassMappingKt.getKotlinClass(ActionCallback.class), null, null), (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null), (BroadcastRouter) scope.get(JvmClassMappingKt.getKotlinClass(BroadcastRouter.class), null, null), (ScreenStack) scope.get(JvmClassMappingKt.getKotlinClass(ScreenStack.class), null, null), (AtAGlanceController) scope.get(JvmClassMappingKt.getKotlinClass(AtAGlanceController.class), null, null), (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null), (AppSetup) scope.get(JvmClassMappingKt.getKotlinClass(AppSetup.class), null, null), (ClockTicker) scope.get(JvmClassMappingKt.getKotlinClass(ClockTicker.class), null, null), (ContextServices) scope.get(JvmClassMappingKt.getKotlinClass(ContextServices.class), null, null), (LauncherScope) scope.get(JvmClassMappingKt.getKotlinClass(LauncherScope.class), null, null), (CalendarRepository) scope.get(JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null), (AppModule.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null), (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (SettingsScreen) scope.get(JvmClassMappingKt.getKotlinClass(SettingsScreen.class), null, null), (PreferencesRepository) scope.get(JvmClassMappingKt.getKotlinClass(PreferencesRepository.class), null, null), (PagerScreen) scope.get(JvmClassMappingKt.getKotlinClass(PagerScreen.class), null, null));
    }
}
