/*
 * Koin definition lambda that builds a ComponentBundle. When Koin calls invoke with the resolving
 * Scope and the call's ParametersHolder, invoke looks up seventeen dependencies in that scope by
 * Kotlin class, with no qualifier and no parameters. It passes them to the ComponentBundle
 * constructor in a fixed order. A module registers the shared INSTANCE.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.HomePresenter;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationOnboardingPresenter;

public final class AppComponentFactory extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance can serve every resolution.
     */
    public static final AppComponentFactory INSTANCE = new AppComponentFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        // Koin passes the resolving scope as the first argument, so this cast holds whenever Koin
        // makes the call.
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // The argument order must match the ComponentBundle constructor. Koin's get throws if any
        // of the seventeen types has no definition reachable from this scope, and in that case no
        // bundle is built.
        return new ComponentBundle((ComponentRegistry.Factory) _this.get(JvmClassMappingKt.getKotlinClass(ComponentRegistry.Factory.class), null, null), (ApplicationSource) _this.get(JvmClassMappingKt.getKotlinClass(ApplicationSource.class), null, null), (HapticFeedback2) _this.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null), (ComponentHolder) _this.get(JvmClassMappingKt.getKotlinClass(ComponentHolder.class), null, null), (NotificationController) _this.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (NotificationOnboardingPresenter) _this.get(JvmClassMappingKt.getKotlinClass(NotificationOnboardingPresenter.class), null, null), (HomePresenter) _this.get(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null), (ActionRouter) _this.get(JvmClassMappingKt.getKotlinClass(ActionRouter.class), null, null), (AppLifecycle) _this.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null), (OnboardingState) _this.get(JvmClassMappingKt.getKotlinClass(OnboardingState.class), null, null), (Navigator) _this.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (UsageAnalyticsController) _this.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (HapticSettings) _this.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null), (DialogViewModel) _this.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null), (MorningModeController) _this.get(JvmClassMappingKt.getKotlinClass(MorningModeController.class), null, null), (MorningModeScheduler) _this.get(JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class), null, null), (LauncherDependencies) _this.get(JvmClassMappingKt.getKotlinClass(LauncherDependencies.class), null, null));
    }

    /**
     * The arity 2 passed to Kotlin's Lambda base matches Function2's two arguments: the scope and
     * the parameters.
     */
    public AppComponentFactory() {
        super(2);
    }
}
