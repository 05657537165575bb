package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.dialog.BaseDialog.DialogPayload;
import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * The preference screen's dependencies, as PrefsScreenFactory resolves them.
 */
public final class PrefsScreen {
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final DialogHost dialogHost;
    public final DialogPayload dialogPayload;
    public final HapticSettings hapticSettings;
    public final SharedPreferences sharedPreferences;
    public final Storage storage;
    public final AnalyticsTracker2 analyticsTracker2;
    public final ClockSource2 clockSource2;

    public PrefsScreen(Context context, CoroutineScope coroutineScope, DialogHost dialogHost, DialogPayload dialogPayload, HapticSettings hapticSettings, SharedPreferences sharedPreferences, Storage storage, AnalyticsTracker2 analyticsTracker2, ClockSource2 clockSource2) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.dialogHost = dialogHost;
        this.dialogPayload = dialogPayload;
        this.hapticSettings = hapticSettings;
        this.sharedPreferences = sharedPreferences;
        this.storage = storage;
        this.analyticsTracker2 = analyticsTracker2;
        this.clockSource2 = clockSource2;
    }
}
