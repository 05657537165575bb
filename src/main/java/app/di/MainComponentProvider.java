/*
 * Assembles a NotificationHelper for Koin by resolving its dependencies from the scope one after
 * another and passing them, in a fixed order, to its constructor. Every lookup uses the type
 * alone, with no qualifier and no parameters, so each one resolves the default definition of that
 * type. The lookups run in source order, so if any type has no definition Koin throws at that line
 * and no helper is built. The class keeps no state, and Koin calls invoke through the shared
 * INSTANCE.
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
import dralalio.launcher.session.NotificationHelper;

/**
 * Extends Kotlin's Lambda and implements Function2 so Koin can hold it as a definition lambda that
 * takes the scope and the definition parameters.
 */
public final class MainComponentProvider extends Lambda<NotificationHelper> implements Function2<Scope, ParametersHolder, NotificationHelper> {
    /**
     * One shared instance is enough because invoke reads only its arguments.
     */
    public static final MainComponentProvider INSTANCE = new MainComponentProvider();

    public MainComponentProvider() {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2);
    }

    /**
     * Koin calls this whenever the definition has to produce a helper; how often that happens
     * depends on how the definition is registered.
     */
    @Override
    public NotificationHelper invoke(Scope single, ParametersHolder parameters) {
        // The session the helper serves (dralalio.launcher.session.NotificationHelper's first parameter): the home presenter.
        app.HomePresenter settingsStore = (app.HomePresenter) single.get(JvmClassMappingKt.getKotlinClass(app.HomePresenter.class), null, null);
        // Each cast relies on Koin returning an instance of the requested class; JvmClassMappingKt
        // turns the Java class into the KClass that Scope.get expects.
        CoroutineScope coroutineScope = (CoroutineScope) single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        SharedPreferences preferences = (SharedPreferences) single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Navigator dialogRenderer = (Navigator) single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null);
        DialogHost dialogHost = (DialogHost) single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
        AppRegistry appRegistry = (AppRegistry) single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null);
        ActionRunner actionRunner = (ActionRunner) single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null);
        // Resolved here but not passed on to the helper.
        UsageAnalyticsController usageAnalyticsController = (UsageAnalyticsController) single.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null);
        EventBus2 eventBus = (EventBus2) single.get(JvmClassMappingKt.getKotlinClass(EventBus2.class), null, null);
        HapticFeedback2 hapticFeedback = (HapticFeedback2) single.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null);
        NotificationController notificationController = (NotificationController) single.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null);
        NotificationOnboardingPresenter onboardingPresenter = (NotificationOnboardingPresenter) single.get(JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class), null, null);
        ColorPalette2 colorPalette = (ColorPalette2) single.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null);
        DeviceInfo deviceInfo = (DeviceInfo) single.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null);
        CalendarRepository calendarRepository = (CalendarRepository) single.get(JvmClassMappingKt.getKotlinClass(CalendarRepository.class), null, null);
        TimeTextFormatter timeTextFormatter = (TimeTextFormatter) single.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null);
        ClockSource2 clockSource = (ClockSource2) single.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
        AppLifecycle appLifecycle = (AppLifecycle) single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        WallpaperLoader wallpaperLoader = (WallpaperLoader) single.get(JvmClassMappingKt.getKotlinClass(WallpaperLoader.class), null, null);
        ClipboardBridge clipboardBridge = (ClipboardBridge) single.get(JvmClassMappingKt.getKotlinClass(ClipboardBridge.class), null, null);
        PermissionChecker permissionChecker = (PermissionChecker) single.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null);
        // The values are positional, so this sequence must follow NotificationHelper's constructor
        // parameter order; the helper receives exactly the instances that the scope's definitions
        // produce.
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
