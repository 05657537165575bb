package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/**
 * What a MorningModeSession is made from: MorningModeScheduler hands these to each new session.
 */
public final class MorningModeDependencies {
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final ScreenStateMonitor stateMonitor;
    public final ContextServiceImpl notificationService;
    public final RemoteConfig settingsStore;

    public MorningModeDependencies(Context context, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, ScreenStateMonitor stateMonitor, ContextServiceImpl notificationService, RemoteConfig settingsStore) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.stateMonitor = stateMonitor;
        this.notificationService = notificationService;
        this.settingsStore = settingsStore;
    }
}
