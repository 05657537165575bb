package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class MainScreenFactory extends Lambda implements Function2 {
    public static final MainScreenFactory INSTANCE;

    static {
        INSTANCE = new MainScreenFactory();
    }

    public MainScreenFactory() {
        super(2);
    }

    // Builds the main screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object x0, final Object x1) {
        final Scope $this$single = (Scope) x0;
        final ParametersHolder it = (ParametersHolder) x1;
        return new MainScreen(
                (CoroutineScope) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null),
                (DialogHost) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(DialogHost.class), null),
                (PageLoader) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(PageLoader.class), null),
                (ClockSource2) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(ClockSource2.class), null),
                (DeviceInfo) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null),
                (HapticSettings) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(HapticSettings.class), null),
                (Context) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(Context.class), null),
                (SharedPreferences) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null),
                (FabTintBinder) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(FabTintBinder.class), null),
                (DialogRenderer) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(DialogRenderer.class), null),
                (AppRegistry) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(AppRegistry.class), null),
                (ActionRunner) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(ActionRunner.class), null),
                (Broadcaster) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(Broadcaster.class), null),
                (ProBenefitPresenter) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(ProBenefitPresenter.class), null),
                (AppLifecycle) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null),
                (AnalyticsTracker2) $this$single.resolve(null, JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null)
        );
    }
}
