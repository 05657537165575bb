/*
 * Holds the home presenter's sixteen services in final fields that only the constructor sets. It
 * has no behaviour of its own, and readers take each service straight from its field.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * The services of the home screen, as MainScreenFactory resolves them for the home presenter.
 */
public final class MainScreen {
    public final CoroutineScope coroutineScope;
    public final DialogHost dialogHost;
    public final PageLoader pageLoader;
    public final ClockSource2 clockSource2;
    public final DeviceInfo deviceInfo;
    public final HapticSettings hapticSettings;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    /**
     * Field names need not match their types: fabTintBinder holds an AuthProvider, dialogRenderer
     * a Navigator and proBenefitPresenter a DialogViewModel, so go by the type.
     */
    public final AuthProvider fabTintBinder;
    public final Navigator dialogRenderer;
    public final AppRegistry appRegistry;
    public final ActionRunner actionRunner;
    public final Broadcaster broadcaster;
    public final DialogViewModel proBenefitPresenter;
    public final AppLifecycle appLifecycle;
    public final AnalyticsTracker2 analyticsTracker2;

    /**
     * Every parameter type appears only once, so arguments swapped at a call site fail to compile
     * instead of mixing services up. No argument is checked, so a null is stored as is and fails
     * only where it is read.
     */
    public MainScreen(CoroutineScope coroutineScope, DialogHost dialogHost, PageLoader pageLoader, ClockSource2 clockSource2, DeviceInfo deviceInfo, HapticSettings hapticSettings, Context context, SharedPreferences sharedPreferences, AuthProvider fabTintBinder, Navigator dialogRenderer, AppRegistry appRegistry, ActionRunner actionRunner, Broadcaster broadcaster, DialogViewModel proBenefitPresenter, AppLifecycle appLifecycle, AnalyticsTracker2 analyticsTracker2) {
        this.coroutineScope = coroutineScope;
        this.dialogHost = dialogHost;
        this.pageLoader = pageLoader;
        this.clockSource2 = clockSource2;
        this.deviceInfo = deviceInfo;
        this.hapticSettings = hapticSettings;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.fabTintBinder = fabTintBinder;
        this.dialogRenderer = dialogRenderer;
        this.appRegistry = appRegistry;
        this.actionRunner = actionRunner;
        this.broadcaster = broadcaster;
        this.proBenefitPresenter = proBenefitPresenter;
        this.appLifecycle = appLifecycle;
        this.analyticsTracker2 = analyticsTracker2;
    }
}
