/*
 * Creates a MainScreen by resolving sixteen dependencies from a Koin scope, one Scope.get call for
 * each constructor argument. The class is a two-argument Kotlin function, which fits Koin's
 * definition shape of a scope plus a parameters holder. It holds no state, so one static INSTANCE
 * is shared.
 */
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
        // Arity 2 tells the Kotlin runtime that invoke takes two arguments.
        super(2);
    }

    // Builds the main screen from the dependencies registered in the scope.
    @Override
    public final Object invoke(final Object x0, final Object x1) {
        final Scope $this$single = (Scope) x0;
        // The cast requires the second argument to be a ParametersHolder, or a ClassCastException
        // is thrown; the holder is not passed to any lookup below.
        final ParametersHolder it = (ParametersHolder) x1;
        // Arguments are resolved left to right in constructor order, each by its class with a null
        // qualifier and null parameters, so every type, including the Android Context and
        // SharedPreferences, needs an unqualified definition in the scope or Koin throws before
        // MainScreen is built. Each cast must match its constructor parameter, so reordering these
        // lines means reordering the constructor as well.
        return new MainScreen(
                (CoroutineScope) $this$single.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (DialogHost) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null),
                (PageLoader) $this$single.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null),
                (ClockSource2) $this$single.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null),
                (DeviceInfo) $this$single.get(JvmClassMappingKt.getKotlinClass(DeviceInfo.class), null, null),
                (HapticSettings) $this$single.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null),
                (Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (AuthProvider) $this$single.get(JvmClassMappingKt.getKotlinClass(AuthProvider.class), null, null),
                (Navigator) $this$single.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null),
                (AppRegistry) $this$single.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null),
                (ActionRunner) $this$single.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null),
                (Broadcaster) $this$single.get(JvmClassMappingKt.getKotlinClass(Broadcaster.class), null, null),
                (DialogViewModel) $this$single.get(JvmClassMappingKt.getKotlinClass(DialogViewModel.class), null, null),
                (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
                (AnalyticsTracker2) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null)
        );
    }
}
