package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.dialog.DialogHost;

public final class PagerScreenFactory extends Lambda implements Function2 {
    public static final PagerScreenFactory INSTANCE = new PagerScreenFactory();

    public PagerScreenFactory() {
        super(2);
    }

    // Builds the pager screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Scope $this$single = (Scope) o;
        return new PagerScreen(
                (DialogRenderer) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(DialogRenderer.class), null
                ),
                (CoroutineScope) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null
                ),
                (Context) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(Context.class), null
                ),
                (DialogHost) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(DialogHost.class), null
                ),
                (AppRegistry) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(AppRegistry.class), null
                ),
                (ActionRunner) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(ActionRunner.class), null
                ),
                (PermissionChecker) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null
                ),
                (AppLifecycle) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null
                ),
                (EventBus) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(EventBus.class), null
                ),
                (Dispatcher2) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null
                ),
                (Loader) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(Loader.class), null
                ),
                (JobSchedulerImpl) $this$single.resolve(
                        null,
                        JvmClassMappingKt.getKotlinClass(JobSchedulerImpl.class), null
                )
        );
    }
}
