/*
 * Koin definition callback that wires a SessionManager to twenty scope-held dependencies. They
 * cover a CoroutineScope, SharedPreferences, navigation, dialogs, the app registry, actions,
 * analytics, events, haptics, notifications and their onboarding presenter, colors, device info,
 * the calendar, time formatting, a clock, app lifecycle, wallpaper, the clipboard and permissions.
 * The container calls invoke with the resolving Scope, and every argument comes from that Scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

// Builds a SessionManager from the dependencies held by the scope.
public final class SettingsServicesFactory extends Lambda implements Function2 {
    /**
     * Shared instance with no state. invoke touches no fields, so repeated resolutions can reuse
     * it.
     */
    public static final SettingsServicesFactory INSTANCE
    = new SettingsServicesFactory();

    public SettingsServicesFactory() {
        // Arity 2 for the Kotlin Lambda base, matching invoke's two arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // This cast throws ClassCastException if the container passes anything other than a Scope.
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // Lookups run in constructor argument order, each by type with no qualifier or parameters,
        // so only the default binding of each type is used. CoroutineScope and SharedPreferences
        // therefore need an unqualified definition reachable from this scope. A failure on any
        // type stops the remaining lookups and no SessionManager is built.
        return new SessionManager((CoroutineScope) typedScope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) typedScope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (Navigator) typedScope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (DialogHost) typedScope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (AppRegistry) typedScope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (ActionRunner) typedScope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (UsageAnalyticsController) typedScope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (EventBus2) typedScope.get(JvmClassMappingKt.getKotlinClass(EventBus2.class), null, null), (HapticFeedback2) typedScope.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null), (NotificationController) typedScope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (NotificationOnboardingPresenter) typedScope.get(JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class), null, null), (ColorPalette2) typedScope.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null), (DeviceInfo) typedScope.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null), (CalendarRepository) typedScope.get(JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null), (TimeTextFormatter) typedScope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (ClockSource2) typedScope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null), (AppLifecycle) typedScope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (WallpaperLoader) typedScope.get(JvmClassMappingKt.getKotlinClass(WallpaperLoader.class), null, null), (ClipboardBridge) typedScope.get(JvmClassMappingKt.getKotlinClass(ClipboardBridge.class), null, null), (PermissionChecker) typedScope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null));
    }
}
