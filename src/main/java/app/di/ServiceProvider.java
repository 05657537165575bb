/*
 * Builds a ShortcutActionHandler for Koin by resolving its collaborators from the scope, each by
 * type with no qualifier or parameters, and passing them positionally to the constructor. The
 * lookups run as the argument list is evaluated, left to right, so a missing definition stops
 * construction at the first type that cannot be resolved. The last argument is different: instead
 * of a resolved instance it receives a Kotlin Lazy built around a LazyScopeAdapter holding this
 * same scope, so that value is produced only when the handler first reads it.
 */
package app.di;

import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import dralalio.launcher.dialog.DialogHost;

/**
 * A stateless function object with arity 2; Koin calls invoke through the shared INSTANCE.
 */
public final class ServiceProvider extends Lambda<ShortcutActionHandler> implements Function2<Scope, ParametersHolder, ShortcutActionHandler> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(2);
    }

    @Override
    public ShortcutActionHandler invoke(Scope factory, ParametersHolder parameters) {
        // The arguments must follow the constructor's parameter order. LazyKt.lazy with no mode
        // argument is synchronized, so the adapter's value is computed once at first access and
        // then cached, even when several threads read it at the same time.
        return new ShortcutActionHandler(
                (Context) factory.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (CoroutineScope) factory.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (DialogHost) factory.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (ShortcutStore) factory.get(JvmClassMappingKt.getKotlinClass(ShortcutStore.class), null, null),
                (ShortcutRepository) factory.get(JvmClassMappingKt.getKotlinClass(ShortcutRepository.class), null, null),
                (DialogController) factory.get(JvmClassMappingKt.getKotlinClass(DialogController.class), null, null),
                (ShortcutPinner) factory.get(JvmClassMappingKt.getKotlinClass(ShortcutPinner.class), null, null),
                (IconCache) factory.get(JvmClassMappingKt.getKotlinClass(IconCache.class), null, null),
                (HapticFeedback2) factory.get(JvmClassMappingKt.getKotlinClass(HapticFeedback2.class), null, null),
                (DeviceInfo) factory.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null),
                (AtAGlanceController) factory.get(JvmClassMappingKt.getKotlinClass(AtAGlanceController.class), null, null),
                (UserHandleHelper) factory.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null),
                (PopupWidgetController) factory.get(JvmClassMappingKt.getKotlinClass(PopupWidgetController.class), null, null),
                (LauncherIconCache) factory.get(JvmClassMappingKt.getKotlinClass(LauncherIconCache.class), null, null),
                (ActionRouter) factory.get(JvmClassMappingKt.getKotlinClass(ActionRouter.class), null, null),
                (ActionRunner) factory.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
                (BroadcastRouter) factory.get(JvmClassMappingKt.getKotlinClass(BroadcastRouter.class), null, null),
                (PermissionChecker) factory.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null),
                (MorningModeScheduler) factory.get(JvmClassMappingKt.getKotlinClass(MorningModeScheduler.class), null, null),
                LazyKt.lazy(new LazyScopeAdapter(factory))
        );
    }
}
