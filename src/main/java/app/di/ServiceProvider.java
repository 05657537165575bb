package app.di;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

public final class ServiceProvider extends LambdaBase implements Function2<Scope2, ParametersHolder, ShortcutActionHandler> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(2);
    }

    @Override
    public ShortcutActionHandler invoke(Scope2 factory, ParametersHolder parameters) {
        return new ShortcutActionHandler(
                (Context) factory.get(null, Reflection.getOrCreateKotlinClass(Context.class), null),
                (CoroutineScope3) factory.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null),
                (DialogHost) factory.get(null, Reflection.getOrCreateKotlinClass(DialogHost.class), null),
                (WorkProfileAppManager) factory.get(null, Reflection.getOrCreateKotlinClass(WorkProfileAppManager.class), null),
                (ShortcutRepository) factory.get(null, Reflection.getOrCreateKotlinClass(ShortcutRepository.class), null),
                (DialogController) factory.get(null, Reflection.getOrCreateKotlinClass(DialogController.class), null),
                (ShortcutPinner) factory.get(null, Reflection.getOrCreateKotlinClass(ShortcutPinner.class), null),
                (IconCache) factory.get(null, Reflection.getOrCreateKotlinClass(IconCache.class), null),
                (HapticFeedback2) factory.get(null, Reflection.getOrCreateKotlinClass(HapticFeedback2.class), null),
                (DeviceInfo) factory.get(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null),
                (AtAGlanceController) factory.get(null, Reflection.getOrCreateKotlinClass(AtAGlanceController.class), null),
                (UserHandleHelper) factory.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null),
                (PopupWidgetController) factory.get(null, Reflection.getOrCreateKotlinClass(PopupWidgetController.class), null),
                (JobRunner) factory.get(null, Reflection.getOrCreateKotlinClass(JobRunner.class), null),
                (ActionRouter) factory.get(null, Reflection.getOrCreateKotlinClass(ActionRouter.class), null),
                (ActionRunner) factory.get(null, Reflection.getOrCreateKotlinClass(ActionRunner.class), null),
                (BroadcastRouter) factory.get(null, Reflection.getOrCreateKotlinClass(BroadcastRouter.class), null),
                (PermissionChecker) factory.get(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class), null),
                (MorningModeScheduler) factory.get(null, Reflection.getOrCreateKotlinClass(MorningModeScheduler.class), null),
                new SynchronizedLazyValue<>(new LazyScopeInitializer(factory))
        );
    }
}
