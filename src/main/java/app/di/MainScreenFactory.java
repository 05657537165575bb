package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

public final class MainScreenFactory extends LambdaBase implements Function2 {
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
        final Scope2 $this$single = (Scope2) x0;
        final ParametersHolder it = (ParametersHolder) x1;
        return new MainScreen(
                (CoroutineScope3) $this$single.resolve(null, TypeTokens.keyOf(CoroutineScope3.class), null),
                (DialogHost) $this$single.resolve(null, TypeTokens.keyOf(DialogHost.class), null),
                (PageLoader) $this$single.resolve(null, TypeTokens.keyOf(PageLoader.class), null),
                (ClockSource2) $this$single.resolve(null, TypeTokens.keyOf(ClockSource2.class), null),
                (DeviceInfo) $this$single.resolve(null, TypeTokens.keyOf(DeviceInfo.class), null),
                (HapticSettings) $this$single.resolve(null, TypeTokens.keyOf(HapticSettings.class), null),
                (Context) $this$single.resolve(null, TypeTokens.keyOf(Context.class), null),
                (SharedPreferences) $this$single.resolve(null, TypeTokens.keyOf(SharedPreferences.class), null),
                (FabTintBinder) $this$single.resolve(null, TypeTokens.keyOf(FabTintBinder.class), null),
                (DialogRenderer) $this$single.resolve(null, TypeTokens.keyOf(DialogRenderer.class), null),
                (AppRegistry) $this$single.resolve(null, TypeTokens.keyOf(AppRegistry.class), null),
                (ActionRunner) $this$single.resolve(null, TypeTokens.keyOf(ActionRunner.class), null),
                (Broadcaster) $this$single.resolve(null, TypeTokens.keyOf(Broadcaster.class), null),
                (ProBenefitPresenter) $this$single.resolve(null, TypeTokens.keyOf(ProBenefitPresenter.class), null),
                (AppLifecycle) $this$single.resolve(null, TypeTokens.keyOf(AppLifecycle.class), null),
                (AnalyticsTracker2) $this$single.resolve(null, TypeTokens.keyOf(AnalyticsTracker2.class), null)
        );
    }
}
